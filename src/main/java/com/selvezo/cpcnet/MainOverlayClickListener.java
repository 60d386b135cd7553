/*
 * Click handler for the main activity's first-use overlays: tapping the cehuaMark image dismisses
 * newcomeOnePopup and tapping popBg dismisses newcomePopup, each only while that popup is showing.
 */
package com.selvezo.cpcnet;

import android.view.View;

//弹窗
class MainOverlayClickListener implements View.OnClickListener {

	MainOverlayClickListener(MainActivity mainActivity) {
		activity=mainActivity;
	}
	final MainActivity activity;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cehuaMark:
			if (activity.newcomeOnePopup.isShowing()) {
				activity.newcomeOnePopup.dismiss();
			}
			break;
		case R.id.popBg:
			if (activity.newcomePopup.isShowing()) {
				activity.newcomePopup.dismiss();
			}
			break;

		}
	}
}
