package com.b.b.playback;

import java.util.TimeZone;

/**
 * The device's time zone.
 */
class TimeZoneUtil {

	static String getTimeZone() {
		return TimeZone.getDefault().getID();
	}
}
