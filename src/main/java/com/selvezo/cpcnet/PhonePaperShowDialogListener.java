/*
 * Click listener that shows the detail screen's share dialog, the same dialog that
 * DetailClickListener dismisses from its close button.
 */
package com.selvezo.cpcnet;

import android.view.View;

class PhonePaperShowDialogListener implements View.OnClickListener {

	PhonePaperShowDialogListener(PhonePaperDetail activity) {
		this.activity=activity;
	}
	final PhonePaperDetail activity;
	@Override
	public void onClick(View v) {
		activity.shareDialog.show(); // 显示分享dialog
		
	}

}
