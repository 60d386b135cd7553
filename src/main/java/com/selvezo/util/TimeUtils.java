/*
 * Formats millisecond durations as hh:mm:ss and counts whole days between two date strings.
 */
package com.selvezo.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class TimeUtils {

	public static String formatDuration(Long millions) {
		// 3725000 ms gives 3725 s, then 62 min 5 s, then 1 h 2 min, printed as 01:02:05; hours
		// past 99 just print more digits.
		int allSeconds = millions.intValue() / 1000;
		int minutes = 0;
		int h = 0;
		int seconds = allSeconds;
		if (allSeconds >= 60) {
			minutes = allSeconds / 60;
			seconds = allSeconds % 60;
		}

		if (minutes >= 60) {
			h = minutes / 60;
			minutes = minutes % 60;
		}

		return padTwoDigits(h) + ":" + padTwoDigits(minutes) + ":"
				+ padTwoDigits(seconds);
	}

	private static String padTwoDigits(int num) {
		if (num < 10) {
			return "0" + num;
		} else {
			return "" + num;
		}
	}
	
	/**
	 * 计算两个日期之间相差的天数
	 */
	public static int daysBetween(String smdate, String bdate, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		// Parsing in UTC keeps daylight-saving shifts out of the difference; the division
		// truncates toward zero, and a parse failure leaves -1.
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		int days = -1;
		try {
			long time1 = sdf.parse(smdate).getTime();
			long time2 = sdf.parse(bdate).getTime();
			long between_days = (time2 - time1) / (1000 * 3600 * 24);
			days = (int) between_days;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return days;
	}
}
