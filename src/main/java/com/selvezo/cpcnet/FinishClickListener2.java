/*
 * Click listener that closes the feedback activity when its view is tapped.
 */
package com.selvezo.cpcnet;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {

	final FeedbackActivity activity;

	FinishClickListener2(FeedbackActivity inst) {
		activity = inst;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}

}
