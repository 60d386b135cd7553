package com.selvezo.util;

import com.selvezo.model.PhonePaper;
import com.selvezo.model.Video;

import java.util.Comparator;

/**
 * Orders play-history entries, videos and articles alike, newest first.
 */
public class ItemComparator implements Comparator<Object> {

	private static long time(Object item) {
		if (item instanceof Video) {
			return ((Video) item).getCurrentTime();
		}
		return ((PhonePaper) item).getTime();
	}

	@Override
	public int compare(Object a, Object b) {
		long ta = time(a);
		long tb = time(b);
		return ta < tb ? 1 : (ta == tb ? 0 : -1);
	}
}
