/*
 * Connects the scroll view's pull gestures to the fragment: a top pull refreshes, and a bottom
 * pull requests the next page.
 */
package com.selvezo.cpcnet;

import com.selvezo.view.VerticalScrollView;

class ListScrollListener implements VerticalScrollView.OnPullListener {

	final CourseListFragment2 owner;

	ListScrollListener(CourseListFragment2 instance) {
		owner = instance;
	}

	@Override
	public void onRefresh() {
		owner.refresh();
	}

	@Override
	public void onPullEnd() {
		// Nothing happens before any clip has loaded. Once the loaded clips reach totalCount, a
		// toast is shown instead of a request.
		if (owner.courseList.getClips().size() == 0) {
			return;
		}
		if (owner.courseList.getClips().size() >= owner.totalCount) {
			owner.toast.show(owner.getActivity().getResources().getString(R.string.data_allLoad));
		} else {
			if (!owner.loadingMore) {
				owner.loadingDialog.setMessage(owner.getActivity().getResources().getString(R.string.load_more_course));
				owner.loadingDialog.show();
				// With 20 clips loaded, the next range is 20 to 29. loadingMore stays true until a
				// handler result clears it, so repeated pulls queue nothing.
				owner.startIndex = owner.courseList.getClips().size();
				owner.endIndex = owner.courseList.getClips().size() + owner.pageSize - 1;
				owner.loadTask = owner.new LoadTask(owner.startIndex, owner.endIndex, "load_more");
				owner.worker = new Thread(owner.loadTask);
				owner.taskQueue.execute(owner.worker);
				owner.loadingMore = true;
			}
		}
	}

}
