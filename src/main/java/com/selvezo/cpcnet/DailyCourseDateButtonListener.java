/*
 * Opens the fragment's date picker when the date button is tapped, and does nothing for any other
 * view id. The date the user then picks is handled by DailyCourseDateSetListener.
 */
package com.selvezo.cpcnet;

import android.view.View;

class DailyCourseDateButtonListener implements View.OnClickListener {

	final RemoteDailyCourseFragment controller;

	DailyCourseDateButtonListener(RemoteDailyCourseFragment remoteDailyCourseFragment) {
		this.controller = remoteDailyCourseFragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.timeSelBtn:
			controller.datePickerDialog.show();
			break;

		default:
			break;
		}
	}

}
