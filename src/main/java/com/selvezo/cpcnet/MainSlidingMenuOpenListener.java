/*
 * Open listener for the main sliding menu: on the first open it replaces the first hint popup with
 * the second one and records that the hint was shown; closing does nothing.
 */
package com.selvezo.cpcnet;

import android.view.Gravity;
import com.selvezo.util.PreferenceStore;
import com.selvezo.view.SlidingMenu;

class MainSlidingMenuOpenListener implements SlidingMenu.OnLeftRightListener {

	MainSlidingMenuOpenListener(MainActivity mainActivity) {
		activity=mainActivity;
	}
	final MainActivity activity;
	@Override
	public void onClosed() {

	}

	@Override
	public void onOpened() {
		// 首次使用显示提示图标
		if (!PreferenceStore.isSecLoad(activity)) {

			if (activity.newcomeOnePopup != null && activity.newcomeOnePopup.isShowing()) {
				activity.newcomeOnePopup.dismiss();
			}
			activity.newcomePopup.showAtLocation(activity.rootLayout, Gravity.NO_GRAVITY, 0, 0);

			// The flag is saved right after the popup is shown, so later opens skip this branch.
			PreferenceStore.setSecLoad(activity, true);
		}

	}

}
