/*
 * Tapping the no-network image retries the first-page load behind the updating dialog.
 */
package com.selvezo.cpcnet;

import android.view.View;

import com.selvezo.util.NetUtils;

class RetryClickListener2 implements View.OnClickListener {

	final CourseListFragment2 owner;

	RetryClickListener2(CourseListFragment2 instance) {
		owner = instance;
	}

	@Override
	public void onClick(final View v) {
		if (!NetUtils.isRapidClick()) {
			// The dialog is rebuilt if onDestroy has cleared it.
			if (owner.loadingDialog == null) {
				owner.loadingDialog = owner.createDialog(owner.loadingDialog);
			}
			owner.showDialog(owner.loadingDialog);
			owner.refresh();
		}
	}

}
