/*
 * Handles a tap on a year label: it highlights that label, stores its year digits in selectedYear
 * and rebuilds the month row for that year. The earliest year gets the fixed six-month list. Any
 * other year gets the months not after the current month, so past years show all twelve and the
 * current year stops at the current month. No fetch starts here; the next month tap starts one.
 */
package com.selvezo.cpcnet;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

class YearClickListener implements View.OnClickListener{
	final PhonePaperFragment fragment;
	YearClickListener(PhonePaperFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view) {
		try {
			// The tag is the label's index; it matches both its child index in yearLayout and its
			// slot in fragment.years.
			int tag = (Integer) view.getTag();

			// 遍历所有的年textview
			int childCount1 = fragment.yearLayout.getChildCount();
			int selectYear = 0;
			for (int k = 0; k < childCount1; k++) {
				if (k == tag) {
					TextView textView = (TextView) fragment.yearLayout
							.getChildAt(k);
					textView.setTextColor(this.fragment.getActivity().getResources()
							.getColor(R.color.top_title_backgroud));
					selectYear = k;
				} else {
					((TextView) fragment.yearLayout.getChildAt(k)).setTextColor(this.fragment.getActivity().getResources().getColor(R.color.list_title));
				}
			}

			TextView selectedYearTextView = (TextView) fragment.yearLayout
					.getChildAt(selectYear);
			String tempString = selectedYearTextView.getText().toString();
			int length = tempString.length();
			// Cuts the one-character suffix from the label, leaving the year digits. Unlike
			// initDateSelectors, this path does not apply StringUtil.normalize.
			fragment.selectedYear = tempString.substring(0, length - 1);

			// Old labels are removed first. selectedMonth keeps its previous value, and no month
			// is highlighted until one is tapped.
			fragment.monthLayout.removeAllViews();

			if (("2012").equals(String.valueOf(fragment.years[tag]))) {
				for (int i = 0; i < fragment.firstYearMonths.length; i++) {
					TextView textView = new TextView(this.fragment.getActivity());
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.weight = 1;
					lp.leftMargin = 10;
					lp.rightMargin = 10;
					textView.setLayoutParams(lp);
					textView.setTextSize(fragment.textSize);
					textView.setTextColor(this.fragment.getActivity().getResources()
							.getColor(R.color.list_title));
					textView.setText(" " + fragment.firstYearMonths[i] + "月 ");
					textView.setTag(i);
					textView.setOnClickListener(this.fragment.monthClickListener);
					fragment.monthLayout.addView(textView);
				}
			} else {
				for (int j = 0, k = 0; j < fragment.allMonths.length; j++) {
					Date date = new SimpleDateFormat("yyyy-MM")
					.parse(fragment.years[tag] + "-" + fragment.allMonths[j]);
					// Reuses the fragment's calendar, whose time is overwritten on each pass; only
					// the before/equals test below reads it.
					fragment.calendar.setTime(date);

					if (fragment.calendar.getTime().before(fragment.currentMonth)
							|| fragment.calendar.getTime().equals(fragment.currentMonth)) {
						TextView textView = new TextView(this.fragment.getActivity());
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						lp.weight = 1;
						lp.leftMargin = 10;
						lp.rightMargin = 10;
						textView.setLayoutParams(lp);
						textView.setTextSize(fragment.textSize);
						textView.setTextColor(this.fragment.getActivity()
								.getResources().getColor(
										R.color.list_title));
						textView.setText(" " + fragment.allMonths[j] + "月 ");
						// k counts only the labels actually added, so tags equal child indexes.
						// For the current year in March, labels 3, 2 and 1 get tags 0, 1 and 2.
						textView.setTag(k++);
						textView.setOnClickListener(this.fragment.monthClickListener);
						fragment.monthLayout.addView(textView);
					}
				}
			}

			fragment.monthLayout.invalidate();
		} catch (Exception e) {
			// A parse failure leaves the month row partly rebuilt; the exception is only logged.
			e.printStackTrace();
			Log.v("","选择日期年份异常------------------------------------------------------------");
		}
	}
}
