/*
 * Popup dismiss listener that frees the bitmaps of the two first-use hint images and then runs the
 * main activity's update check.
 */
package com.selvezo.cpcnet;

import android.graphics.drawable.BitmapDrawable;
import android.widget.PopupWindow;

class MainPopupDismissListener implements PopupWindow.OnDismissListener {

	MainPopupDismissListener(MainActivity mainActivity) {
		activity=mainActivity;
	}
	final MainActivity activity;
	@Override
	public void onDismiss() {
		// 回收图片资源
		if (activity.cehuaMark != null) {
			// Recycling is skipped for a missing drawable or an already recycled bitmap.
			BitmapDrawable bd = (BitmapDrawable) activity.cehuaMark.getDrawable();
			if (bd != null && !bd.getBitmap().isRecycled()) {
				bd.getBitmap().recycle();
			}
		}

		if (activity.bottomMark != null) {
			BitmapDrawable bd = (BitmapDrawable) activity.bottomMark.getDrawable();
			if (bd != null && !bd.getBitmap().isRecycled()) {
				bd.getBitmap().recycle();
			}
		}
		// checkUpdate runs after the bitmaps are freed, on every dismiss of the popup this
		// listener is attached to.
		activity.checkUpdate();
	}

}
