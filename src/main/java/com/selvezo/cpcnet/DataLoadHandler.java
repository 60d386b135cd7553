/*
 * Shows data that FileLoadTask restored from the cache: on 0 it renders the cached cards and, on
 * the first launch, also starts a network refresh with a dialog; on -1 it falls back to a normal
 * network first-page load.
 */
package com.selvezo.cpcnet;

import android.os.Handler;
import android.os.Message;

/**
 * 缓存数据加载至内存后进行展示的Handler对象。
 * 
 */
class DataLoadHandler extends Handler {

	final CourseListFragment fragment;

	DataLoadHandler(CourseListFragment activity) {
		this.fragment = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			fragment.totalCount = fragment.courseData.getIndex();
			// Restores as many cards as were cached, at least a page; 30 cached clips give 30
			// cards, while 6 give appendItems(10), which stops after the sixth.
			if (fragment.courseData.getPosition() > fragment.pageSize) {
				fragment.appendItems(fragment.courseData.getPosition());
			} else {
				fragment.appendItems(fragment.pageSize);
			}
			fragment.scrollView.setRefreshEnabled(true);
			if (CourseListFragment.firstLaunch) {
				fragment.showDialogAndRefresh();
				CourseListFragment.firstLaunch = false;
			}
			break;
		case -1:
			fragment.showLoading();
			fragment.loadFirstPage();
			break;
		default:
			break;
		}
		fragment.loadingMore = false;
	}
}
