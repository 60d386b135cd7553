/*
 * Handles LoadTask results on the fragment's thread. It first hides the progress bar and the
 * dialog, then shows the outcome.
 */
package com.selvezo.cpcnet;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class UiResultHandler extends Handler {

	final CourseListFragment2 owner;

	UiResultHandler(CourseListFragment2 instance) {
		owner = instance;
	}

	@Override
	public void handleMessage(final Message msg) {
		if (owner.progressLayout != null && owner.progressLayout.isShown()) {
			owner.progressLayout.setVisibility(View.GONE);
		}
		if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
			owner.loadingDialog.dismiss();
		}
		switch (msg.what) {
		// Both -1 and -2 show a full-screen image when no clip is loaded yet, and only a toast
		// otherwise, so cards already shown stay in place.
		case -1:// 无网状况
			if (owner.courseList.getClips() == null || owner.courseList.getClips().isEmpty()) {
				owner.noNetworkImage.setImageResource(R.drawable.wuwangluo);
				owner.noNetworkImage.setVisibility(View.VISIBLE);
			} else {
				owner.toast.show(owner.getActivity().getResources().getString(R.string.connect_net_fail));
			}
			break;
		case -2:
			if (owner.courseList.getClips() == null || owner.courseList.getClips().isEmpty()) {
				owner.noNetworkImage.setImageResource(R.drawable.yemianjiazaishibai);
				owner.noNetworkImage.setVisibility(View.VISIBLE);
			} else {
				// After the first result, initialLoad is false, so failures are reported as load
				// failures.
				if (owner.initialLoad) {
					owner.toast.show(owner.getActivity().getResources().getString(R.string.update_fail));
				} else {
					owner.toast.show(owner.getActivity().getResources().getString(R.string.load_fail));
				}
			}
			break;
		case 1:
			owner.scrollView.setRefreshEnabled(true);
			if (owner.noNetworkImage.isShown()) {
				owner.noNetworkImage.setVisibility(View.GONE);
				if (owner.noNetworkImage.getDrawingCache() != null) {
					owner.noNetworkImage.getDrawingCache().recycle();
				}
			}
			// 下拉刷新的时候清空Item
			if (owner.refreshing) {
				for (int index = 0; index < owner.columnCount; index++) {
					owner.columns.get(index).removeAllViews();
				}
				owner.loadIndex = 0;
			}
			owner.totalCount = owner.courseList.getIndex();
			owner.addItems(owner.pageSize);
			break;
		default:
			break;
		}
		// These resets run for every message, so a later pull or retry can start another load.
		owner.loadingMore = false;
		owner.initialLoad = false;
		owner.scrollView.resetHeader();
		owner.refreshing = false;
	}

}
