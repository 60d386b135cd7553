/*
 * Reads a saved playlist from a cache file into the fragment's courseList on a worker thread, then
 * tells loadHandler the outcome: 0 when a playlist was read, and -1 when the result is null or
 * reading throws.
 */
package com.selvezo.cpcnet;

import com.selvezo.model.Playlist;

import java.io.File;

class CacheLoader implements Runnable {

	final CourseListFragment2 owner;
	private final File cacheFile;

	CacheLoader(CourseListFragment2 instance, File f) {
		owner = instance;
		cacheFile = f;
	}

	@Override
	public void run() {
		// 从缓存中读出分类视频的数据
		try {
			owner.courseList = (Playlist) owner.cacheStore.loadObject(cacheFile);
			// 重建相应的视觉元素
			if (owner.courseList != null) {
				owner.loadHandler.sendEmptyMessage(0);
			} else {
				owner.loadHandler.sendEmptyMessage(-1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			owner.loadHandler.sendEmptyMessage(-1);
		}
	}

}
