/*
 * Shows filterPopup as a drop-down under the clicked view, or dismisses it if it is already
 * showing.
 */
package com.selvezo.cpcnet;

import android.view.View;

class PopupToggleListener implements View.OnClickListener {
	final CollectActivity collectActivity;

	PopupToggleListener(CollectActivity collectactivity) {
		collectActivity = collectactivity;
	}

	@Override
	public void onClick(View view) {
		if (collectActivity.filterPopup.isShowing()) {
			collectActivity.filterPopup.dismiss();
		} else {
			int location[] = new int[2];
			view.getLocationOnScreen(location);
			// Zero offsets place the popup right below the anchor view.
			collectActivity.filterPopup.showAsDropDown(view, 0, 0);
		}
	}
}
