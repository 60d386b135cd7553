package com.b.b.playback;

import android.os.SystemClock;

/**
 * The device clock: when it was started and the time now, in milliseconds of wall time.
 */
class ClockInfo {

	static long getStartTime() {
		return System.currentTimeMillis() - SystemClock.elapsedRealtime();
	}

	static long getEndTime() {
		return System.currentTimeMillis();
	}
}
