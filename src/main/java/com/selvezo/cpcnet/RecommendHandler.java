/*
 * Applies loading results to ApplicationRecommedActivity: 1 builds a CourseListAdapter from the
 * loaded items and sets it on the list, while -1 (no network) and -2 (failed load) show an error
 * picture during an initial empty load or a toast otherwise. Every message, including any other
 * code, dismisses the loading dialog at the end.
 */
package com.selvezo.cpcnet;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class RecommendHandler extends Handler {

	final ApplicationRecommedActivity activity;

	RecommendHandler(ApplicationRecommedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 1:
			// Only during an initial load can the error picture be showing; it is hidden and its
			// background bitmap recycled.
			if (activity.loading) {
				activity.noNetworkImage.setVisibility(View.GONE);
				BitmapDrawable drawable = (BitmapDrawable) activity.noNetworkImage
						.getBackground();
				if (drawable != null && !drawable.getBitmap().isRecycled()) {
					drawable.getBitmap().recycle();
				}
			}
			// A new adapter is built each time from the items the activity's adapter already
			// holds.
			activity.helper = new com.selvezo.adapter.CourseListAdapter(
					activity.adapter.getItems(), activity);
			activity.appListView.setAdapter(activity.helper);
			activity.loading = false;
			break;
		case -1:
			// The error picture is used only for an initial load with no items; otherwise the
			// current list stays and a toast is shown.
			if (activity.loading && activity.adapter.getItems().isEmpty()) {
				activity.noNetworkImage.setVisibility(View.VISIBLE);
				activity.noNetworkImage
						.setImageBitmap(com.selvezo.util.BitmapUtil
								.decodeResourceScaled(
										R.drawable.wuwangluo, activity));
			} else {
				activity.cancelTask
						.showMessage(activity.getResources().getString(
								R.string.connect_net_fail));
			}
			activity.loading = false;
			break;
		case -2:
			if (activity.loading && activity.adapter.getItems().isEmpty()) {
				activity.noNetworkImage.setVisibility(View.VISIBLE);
				activity.noNetworkImage
						.setImageBitmap(com.selvezo.util.BitmapUtil
								.decodeResourceScaled(
										R.drawable.yemianjiazaishibai,
										activity));
			} else {
				activity.cancelTask.showMessage(activity.getResources()
						.getString(R.string.load_fail));
			}
			activity.loading = false;
			break;
		}
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	};

}
