/*
 * Back button handler for the phone paper detail screen: it always finishes the activity, and
 * first opens MainActivity when the screen was started with the pushAction intent action.
 */
package com.selvezo.cpcnet;

import android.content.Intent;
import android.view.View;

class BackButtonListener implements View.OnClickListener {

	BackButtonListener(PhonePaperDetail paperDetail) {
		activity=paperDetail;
	}
	final PhonePaperDetail activity;
	@Override
	public void onClick(View v) {
		if (activity.intent.getAction() != null) {
			// A null action or any other action falls through to a plain finish.
			if ("pushAction".equals(activity.intent.getAction())) {

				Intent intent = new Intent(activity, MainActivity.class); // 创建Intent，准备跳转
				activity.startActivity(intent); // 开始跳转
				activity.finish();
			} else {
				activity.finish();
			}
		} else {
			activity.finish();
		}

	}

}
