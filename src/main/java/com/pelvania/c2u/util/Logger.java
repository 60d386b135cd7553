/*
 * Sends tagged messages to the Android log under one fixed log tag, but only while enabled is
 * true, which the static initializer sets when a marker file exists in the external storage root.
 * Each level method prefixes the message with the thread name and the caller's tag. A separate
 * file path, writeToFile with initLogFile, appends timestamped lines to that marker file through a
 * shared static PrintStream, with fileLoggingActive recording whether that stream is open.
 */
package com.pelvania.c2u.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Date;

public class Logger {
	static final int MAX_TAG_LENGTH = 20;

	static final int MAX_MESSAGE_LINES = 20;
	static final int RETRY_COUNT_LIMIT = 16;

	static final int BUFFER_SIZE_SMALL = 8;
	static final int BUFFER_SIZE_TINY = 4;
	static final int BUFFER_SIZE_MIN = 2;

	/**
	 * The first two placeholders format the same Date as date and time of day, followed by level,
	 * tag and message.
	 */
	static final String LOG_FORMAT = "[%tF %tT][%s][%s]%s";

	/**
	 * Shared by all callers; initLogFile opens it in append mode and closes any earlier one before
	 * replacing it.
	 */
	static PrintStream logStream;
	private static final String LOG_FILE_NAME = "15806c156c1a7aedc0359b7e1663c043.log";
	/** 日志标签 */
	private static final String LOG_TAG = "cctv";

	static final String CLASS_NAME = Logger.class.getName();

	/**
	 * Public and non-final, so other code can switch logging on or off at runtime after the static
	 * check.
	 */
	public static boolean enabled;

	static boolean fileLoggingActive;

	/**
	 * 静态初始化块，判断是否存在日志开关文件，如果存在则开启日志
	 */
	static {
		// Logging starts enabled only when storage is mounted and the marker file exists; in every
		// other case enabled stays false.
		if (isExternalStorageMounted()) {
			File logFileDir = getLogDirectory();
			if (logFileDir != null) {
				File logFile = new File(logFileDir, LOG_FILE_NAME);
				if (logFile.exists()) {
					enabled = true;
				}
			}
		} else {
			enabled = false;
		}
		fileLoggingActive = false;
	}

	public static void debug(String tag, String msg) {
		if (!enabled) {
			return;
		}

		// Resulting text is "<thread>:<tag> : <msg>"; the overloads differ only in Log level and
		// in passing a Throwable along.
		StringBuilder builder = new StringBuilder();
		builder.append(Thread.currentThread().getName()).append(":")
				.append(tag);
		Log.d(LOG_TAG, builder.append(" : ").append(msg).toString());
	}

	public static void debug(String tag, String msg, Throwable t) {
		if (!enabled) {
			return;
		}

		StringBuilder builder = new StringBuilder();
		builder.append(Thread.currentThread().getName()).append(":")
				.append(tag);
		Log.d(LOG_TAG, builder.append(" : ").append(msg).toString(), t);
	}

	public static void info(String tag, String msg) {
		if (!enabled) {
			return;
		}

		StringBuilder builder = new StringBuilder();
		builder.append(Thread.currentThread().getName()).append(":")
				.append(tag);
		Log.i(LOG_TAG, builder.append(" : ").append(msg).toString());
	}

	public static void info(String tag, String msg, Throwable t) {
		if (!enabled) {
			return;
		}

		StringBuilder builder = new StringBuilder();
		builder.append(Thread.currentThread().getName()).append(":")
				.append(tag);
		Log.i(LOG_TAG, builder.append(" : ").append(msg).toString(), t);
	}

	public static void warn(String tag, String msg) {
		if (!enabled) {
			return;
		}

		StringBuilder builder = new StringBuilder();
		builder.append(Thread.currentThread().getName()).append(":")
				.append(tag);
		Log.w(LOG_TAG, builder.append(" : ").append(msg).toString());
	}

	public static void warn(String tag, String msg, Throwable t) {
		if (!enabled) {
			return;
		}

		StringBuilder builder = new StringBuilder();
		builder.append(Thread.currentThread().getName()).append(":")
				.append(tag);
		Log.w(LOG_TAG, builder.append(" : ").append(msg).toString(), t);
	}

	public static void error(String tag, String msg) {
		if (!enabled) {
			return;
		}

		StringBuilder builder = new StringBuilder();
		builder.append(Thread.currentThread().getName()).append(":")
				.append(tag);
		Log.e(LOG_TAG, builder.append(" : ").append(msg).toString());
	}

	public static void error(String tag, String msg, Throwable t) {
		if (!enabled) {
			return;
		}

		StringBuilder builder = new StringBuilder();
		builder.append(Thread.currentThread().getName()).append(":")
				.append(tag);
		Log.e(LOG_TAG, builder.append(" : ").append(msg).toString(), t);
	}

	private static void writeToFile(String level, String tag, String msg,
			Throwable throwable) {
		// The stream is opened lazily on the first write; initLogFile is synchronized and rechecks
		// the flag, so racing first calls open only one stream.
		if (!fileLoggingActive) {
			initLogFile();
		}

		// checkError flushes and reports any earlier write failure; clearing the flag makes the
		// next call try to reopen the file.
		if (logStream == null || logStream.checkError()) {
			// Disable file logging if something went bogus
			fileLoggingActive = false;
			return;
		}

		Date time = new Date();
		logStream.printf(LOG_FORMAT, time, time, level, tag, msg);
		logStream.println();
		if (throwable != null) {
			throwable.printStackTrace(logStream);
			logStream.println();
		}
	}

	/**
	 * 初始化日志文件
	 */
	public static synchronized void initLogFile() {
		if (fileLoggingActive) {
			return;
		}

		try {
			File logFileDir = getLogDirectory();
			if (logFileDir != null) {
				File logFile = new File(logFileDir, LOG_FILE_NAME);
				// createNewFile leaves an existing file untouched, append mode keeps earlier
				// content, and autoflush pushes each println to disk.
				logFile.createNewFile();
				Log.d(LOG_TAG, CLASS_NAME + " : Log to file : "
						+ logFile.toString());
				if (logStream != null) {
					logStream.close();
				}
				logStream = new PrintStream(new FileOutputStream(logFile, true),
						true);
				fileLoggingActive = true;
			}
		} catch (Exception ex) {
			// Any exception, and a null directory when storage is unmounted, leaves
			// fileLoggingActive false, so the next write retries opening.
			Log.e(LOG_TAG, "init log stream failed", ex);
		}
	}

	public static boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		return state.equals(Environment.MEDIA_MOUNTED);
	}

	public static File getLogDirectory() {
		// Returns null instead of a path when storage is not mounted; both callers check for this.
		if (isExternalStorageMounted()) {
			return Environment.getExternalStorageDirectory();
		}
		return null;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		if (logStream != null) {
			logStream.close();
		}
	}
}
