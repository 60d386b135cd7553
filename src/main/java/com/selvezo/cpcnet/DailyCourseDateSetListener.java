/*
 * Applies a date picked in the dialog: it shows the date on the button, stores it in the fragment
 * as a compact year-month-day string and reloads the course list from the first page.
 */
package com.selvezo.cpcnet;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DailyCourseDateSetListener implements DatePickerDialog.OnDateSetListener {

	final RemoteDailyCourseFragment controller;

	DailyCourseDateSetListener(RemoteDailyCourseFragment remoteDailyCourseFragment) {
		this.controller = remoteDailyCourseFragment;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		try {
			// DatePicker months are zero-based, hence the +1. The button text is not zero-padded
			// but selectedDate is, so month index 2 and day 5 show as "3" and "5" but are stored
			// after the year as "0305".
			controller.dateButton.setText(new StringBuffer().append(year).append("-")
					.append((monthOfYear + 1)).append("-").append(dayOfMonth));
			String month = null;
			String day = null;
			if (monthOfYear + 1 < 10) {
				month = "0" + (monthOfYear + 1);
			} else {
				month = String.valueOf(monthOfYear + 1);
			}
			if (dayOfMonth < 10) {
				day = "0" + dayOfMonth;
			} else {
				day = String.valueOf(dayOfMonth);
			}
			// This matches the yyyyMMdd format onCreate uses for today, which the load task sends
			// as its date parameter.
			controller.selectedDate = new StringBuffer().append(year).append(month)
					.append(day).toString();
			controller.loadCourses();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
