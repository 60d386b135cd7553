/*
 * Stand-in for the video play-statistics SDK, which cannot be had here. Its core, PlayLogic in
 * com.b.b.playback, is the app's own; these are the entry points and types around it.
 */
package com.media.tracker.config;

/** Send intervals, sampling and key rules. */
public class TimeUtil {
	/** Longest send interval in seconds for a video of that length: a tenth, 20 to 300. */
	public static double getInterval(int durationSeconds) {
		return Math.min(300, Math.max(20, durationSeconds / 10));
	}

	/** Longest send interval in seconds for live video. */
	public static double getLiveInterval() {
		return 60;
	}

	/** Per cent of plays that are counted. */
	public static int getSampleRate() {
		return 100;
	}

	public static boolean isValidKey(String key) {
		return key != null && key.length() > 0;
	}
}
