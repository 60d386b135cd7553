package com.selvezo.util;

import com.selvezo.model.Video;

import java.util.Comparator;

/**
 * Orders play-history entries (articles stand in them as videos too) newest first.
 */
public class ItemComparator implements Comparator<Video> {

	@Override
	public int compare(Video a, Video b) {
		long ta = a.getCurrentTime();
		long tb = b.getCurrentTime();
		return ta < tb ? 1 : (ta == tb ? 0 : -1);
	}
}
