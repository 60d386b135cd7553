/*
 * Sends the app's error, info and verbose messages on to com.sdk.util.Logger, putting the fixed
 * app tag in place of a missing tag.
 */
package com.selvezo.util;

/**
 * The app's log calls, written to com.sdk.util.Logger; a tag left empty becomes the app's tag.
 */
public class Logger {
	private static final String TAG = "cpcnet";

	/**
	 * A null or zero-length tag falls back to TAG; any other tag passes through unchanged.
	 */
	private static String tag(String tag) {
		return tag == null || tag.length() == 0 ? TAG : tag;
	}

	public static void errorWithTag(String tag, String msg) {
		com.sdk.util.Logger.error(tag(tag), msg);
	}

	public static void infoWithTag(String tag, String msg) {
		com.sdk.util.Logger.info(tag(tag), msg);
	}

	public static void verboseWithTag(String tag, String msg) {
		com.sdk.util.Logger.verbose(tag(tag), msg);
	}

	public static void error(String msg) {
		errorWithTag(TAG, msg);
	}

	public static void info(String msg) {
		infoWithTag(TAG, msg);
	}

	public static void verbose(String msg) {
		verboseWithTag(TAG, msg);
	}
}
