/*
 * Positive-button handler of AppUtils.showExitDialog: dismisses the dialog, finishes the activity
 * with a fade transition when finishOnConfirm is set, and clears the static builder.
 */
package com.selvezo.util;

import android.app.Activity;
import android.content.DialogInterface;

import com.selvezo.cpcnet.R;

class ExitClickListener implements DialogInterface.OnClickListener {
	private final Activity activity;
	private final boolean finishOnConfirm;

	ExitClickListener(final boolean finishOnConfirm, final Activity activity) {

		this.finishOnConfirm = finishOnConfirm;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		if (finishOnConfirm) {
			// overridePendingTransition must follow finish directly for Android to apply it to
			// this exit.
			this.activity.finish();
			// 实现从hold到out的动画效果
			activity.overridePendingTransition(R.anim.fade, R.anim.hold);		
		}
		AppUtils.dialogBuilder = null;
	}
}
