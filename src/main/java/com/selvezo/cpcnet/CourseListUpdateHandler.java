/*
 * Applies ListLoadTask results to CourseListFragment on the handler's thread. Each message first
 * hides the progress panel and dialog, then 1 renders new cards while -1 and -2 show the error
 * picture or a toast. Afterwards it clears loadingMore, firstLoad and initLoad and resets the pull
 * header, so the next pull or refresh starts from a clean state.
 */
package com.selvezo.cpcnet;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

class CourseListUpdateHandler extends Handler {

	final CourseListFragment fragment;

	CourseListUpdateHandler(CourseListFragment activity) {
		this.fragment = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (fragment.progressLayout != null && fragment.progressLayout.isShown()) {
			fragment.progressLayout.setVisibility(RelativeLayout.GONE);
		}
		if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
			fragment.progressDialog.dismiss();
		}

		switch (msg.what) {
		case 1:
			fragment.scrollView.setRefreshEnabled(true);
			if (fragment.noNetImage.isShown()) {
				fragment.noNetImage.setVisibility(View.GONE);
				if (fragment.noNetImage.getDrawingCache() != null) {
					fragment.noNetImage.getDrawingCache().recycle();
				}
			}
			// On a first-page load the old cards are removed and nextIndex reset, so rendering
			// restarts at clip 0; for load-more it continues where it stopped.
			if (fragment.initLoad) {
				for (int i = 0; i < fragment.columnCount; i++) {
					fragment.columns.get(i).removeAllViews();
				}
				fragment.nextIndex = 0;
			}
			// Refreshed from the parsed data so onPullEnd can tell when every item is shown.
			fragment.totalCount = fragment.courseData.getIndex();
			fragment.appendItems(fragment.pageSize);
			break;
		case -1:
			// The full-screen error picture appears only when there is nothing to show; otherwise
			// the existing cards stay and a toast explains the failure.
			if (fragment.courseData.getClips() == null
					|| fragment.courseData.getClips().isEmpty()) {
				fragment.noNetImage.setImageResource(R.drawable.wuwangluo);
				fragment.noNetImage.setVisibility(View.VISIBLE);
			} else {
				fragment.tipDialog.showMessage(fragment
						.getActivity().getResources()
						.getString(R.string.connect_net_fail));
			}
			break;
		case -2:
			if (fragment.courseData.getClips() == null
					|| fragment.courseData.getClips().isEmpty()) {
				fragment.noNetImage.setImageResource(R.drawable.yemianjiazaishibai);
				fragment.noNetImage.setVisibility(View.VISIBLE);
			} else {
				// While firstLoad is still true the failure came from a refresh, otherwise from
				// loading more.
				if (fragment.firstLoad) {
					fragment.tipDialog.showMessage(fragment
							.getActivity().getResources()
							.getString(R.string.update_fail));
				} else {
					fragment.tipDialog.showMessage(fragment
							.getActivity().getResources()
							.getString(R.string.load_fail));
				}
			}
			break;

		default:
			break;
		}
		fragment.loadingMore = false;
		fragment.firstLoad = false;
		fragment.scrollView.resetHeader();
		fragment.initLoad = false;
	}
}
