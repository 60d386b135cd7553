/*
 * Reads the cached playlist on a worker thread, stores it in the fragment's courseData and tells
 * fileHandler whether it succeeded (0) or not (-1).
 */
package com.selvezo.cpcnet;

import java.io.File;

/**
 * 从文件中加载缓存数据至内存中 
 */
class FileLoadTask implements Runnable {

	final CourseListFragment fragment;
	
    private final File     cacheFile;

    FileLoadTask(CourseListFragment fragment, File cacheFile) {
    	this.fragment = fragment;
		this.cacheFile = cacheFile;
	}
    
    @Override
    public void run() {
      try {
        // This replaces courseData outright; a null result or any exception sends -1, which makes
        // DataLoadHandler start a network load instead.
        fragment.courseData = (com.selvezo.model.Playlist) fragment.cacheManager
            .loadObject(cacheFile);
        if (fragment.courseData != null) {
        	fragment.fileHandler.sendEmptyMessage(0);
        } else {
        	fragment.fileHandler.sendEmptyMessage(-1);
        }
      } catch (Exception e) {
        e.printStackTrace();
        fragment.fileHandler.sendEmptyMessage(-1);
      }
    }
  }
