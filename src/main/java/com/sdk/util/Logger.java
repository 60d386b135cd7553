/*
 * Static logging front for android.util.Log that drops a message when the global logLevel is above
 * the call's level or when the message is null. Levels run from LEVEL_VERBOSE at 0 up to
 * LEVEL_ERROR at 4. LEVEL_OFF at 10 is above every level, so setting it silences all output.
 */
package com.sdk.util;

import android.util.Log;

/**
 * 日志类
 */
public class Logger {

    /**
     * 不输出日志
     */
    public static final int LEVEL_OFF = 10;

    /**
     * 输出ERROR
     */
    public static final int LEVEL_ERROR = 4;

    /**
     * 输出WARN
     */
    public static final int LEVEL_WARN = 3;

    /**
     * 输出DEBUG
     */
    public static final int LEVEL_DEBUG = 2;

    /**
     * 输出INFO
     */
    public static final int LEVEL_INFO = 1;

    /**
     * 输出VERBOSE
     */
    public static final int LEVEL_VERBOSE = 0;

    /**
     * 日志输出级别
     */
    public static int logLevel = LEVEL_VERBOSE;

    /**
     * For example, with logLevel at LEVEL_WARN (3), errors and warnings print, while debug, info
     * and verbose messages do not.
     */
    public static void error(String tag, String msg) {
        if (logLevel <= LEVEL_ERROR && msg != null) {
            Log.e(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (logLevel <= LEVEL_WARN && msg != null) {
            Log.w(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (logLevel <= LEVEL_DEBUG && msg != null) {
            Log.d(tag, msg);
        }
    }

    /**
     * INFO ranks below DEBUG here, so with logLevel at LEVEL_DEBUG (2) info messages are
     * suppressed, since 2 > 1.
     */
    public static void info(String tag, String msg) {
        if (logLevel <= LEVEL_INFO && msg != null) {
            Log.i(tag, msg);
        }
    }

    public static void verbose(String tag, String msg) {
        if (logLevel <= LEVEL_VERBOSE && msg != null) {
            Log.v(tag, msg);
        }
    }

    /**
     * Uses the same check as the two-argument error; the exception is handed to Log so that its
     * stack trace is printed.
     */
    public static void error(String tag, String msg, Exception e) {
        if (logLevel <= LEVEL_ERROR && msg != null) {
            Log.e(tag, msg, e);
        }
    }
}
