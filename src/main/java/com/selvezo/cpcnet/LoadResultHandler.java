/*
 * Handles CacheLoader results on the fragment's thread: 0 renders the cached clips, and -1 falls
 * back to a network refresh.
 */
package com.selvezo.cpcnet;

import android.os.Handler;
import android.os.Message;

class LoadResultHandler extends Handler {

	final CourseListFragment2 owner;

	LoadResultHandler(CourseListFragment2 instance) {
		owner = instance;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 0:
			owner.totalCount = owner.courseList.getIndex();
			// saveCache stored the clip count as position, so a cache of 25 clips renders all 25,
			// while a cache of at most pageSize clips renders pageSize.
			if (owner.courseList.getPosition() > owner.pageSize) {
				owner.addItems(owner.courseList.getPosition());
			} else {
				owner.addItems(owner.pageSize);
			}
			owner.scrollView.setRefreshEnabled(true);
			// On the first launch in the process, the cached view is followed by a network reload.
			if (CourseListFragment2.firstLaunch) {
				owner.loadMore();
				CourseListFragment2.firstLaunch = false;
			}
			break;
		case -1:
			owner.showProgress();
			owner.refresh();
			break;
		default:
			break;
		}
		owner.loadingMore = false;
	}

}
