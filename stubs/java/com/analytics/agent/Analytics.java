package com.analytics.agent;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the app-analytics SDK, which cannot be had here: each call is written to the log
 * and nothing is sent.
 */
public class Analytics {
	private static final String TAG = "Analytics";

	public static void init(Context context) {
		Log.i(TAG, "init " + context.getClass().getSimpleName());
	}

	public static void onResume(Context context) {
		Log.i(TAG, "resume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "pause " + context.getClass().getSimpleName());
	}

	public static void onEvent(String label, String action, String category, int value, Context context) {
		Log.i(TAG, "event " + category + "/" + action + "/" + label + "/" + value);
	}

	public static void reportError(Throwable error, Context context) {
		Log.e(TAG, "error in " + context.getClass().getSimpleName(), error);
	}
}
