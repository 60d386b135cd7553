/*
 * Handles a tap on one month label. It highlights that label, reads its month number and pads it
 * to two digits. When a program option is set and no fetch is running, it then starts a
 * PaperFetchTask for the selected year and month on the fragment's thread pool. Taps that
 * NetUtils.isRapidClick rejects do nothing, and any exception, such as a non-numeric label, is
 * printed and swallowed.
 */
package com.selvezo.cpcnet;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

class MonthClickListener implements View.OnClickListener{
	final PhonePaperFragment fragment;
	MonthClickListener(PhonePaperFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view) {
		try {
	        if(!com.selvezo.util.NetUtils.isRapidClick()) {
	        	//监听选择月份
	    		int index = (Integer) view.getTag();
				
				// 遍历所有的月份textview
				int childCount1 = fragment.monthLayout.getChildCount();
				TextView textView = null;
				int selectMonth = 0;
				for (int k = 0; k < childCount1; k++) {
					// The tag read above is the label's child index in monthLayout, as set when
					// the labels are built, so it can be compared directly with k.
					if (k == index) {
						 textView = (TextView) fragment.monthLayout.getChildAt(k);
						textView.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.top_title_backgroud));
						selectMonth = k;	
					}else{
						((TextView) fragment.monthLayout.getChildAt(k)).setTextColor(this.fragment.getActivity().getResources().getColor(R.color.list_title));
					}
				}

				// 得到所选择的月份
				TextView selectedTextView = (TextView) fragment.monthLayout.getChildAt(selectMonth);
				String tempMonth = selectedTextView.getText().toString().trim();

				int length = tempMonth.length();
				// Drops the trailing character of the trimmed label: " 9月 " trims to "9月" and
				// becomes "9".
				fragment.selectedMonth = tempMonth.substring(0, length - 1);
				
				if (fragment.selectedYear == null || fragment.selectedYear.equals("")) {
					fragment.toast.show(this.fragment.getActivity().getResources().getString(R.string.sel_year_please));
					return;
				}

				if (fragment.selectedMonth == null || fragment.selectedMonth.equals("")) {
					fragment.toast.show(this.fragment.getActivity().getResources().getString(R.string.sel_month_please));
					return;
				}
	        	
	        	
				fragment.selectedMonth = com.selvezo.util.StringUtil.normalize(fragment.selectedMonth);

				// Pads single-digit months so the request's date parameter has a fixed width: "9"
				// becomes "09", while "12" stays "12". parseInt throws on a non-numeric value, and
				// the outer catch absorbs it.
				if (Integer.parseInt(fragment.selectedMonth) >= 1 && Integer.parseInt(fragment.selectedMonth) <= 9) {
					fragment.selectedMonth = "0" + fragment.selectedMonth;
				} else {
					fragment.selectedMonth = fragment.selectedMonth;
				}
				
				if (com.selvezo.model.Option.current != null) {
					//手机报读加载
					// 在没有加载完数据的情况下,不能够去请求加载数据操作
					if(!fragment.loading){
						// While loading is true, a tap only updates the highlight and
						// selectedMonth. The fragment's handler clears the flag after the task
						// posts its result.
						fragment.paperType = com.selvezo.model.Option.current.getValue();
						fragment.showProgress(this.fragment.getActivity().getResources().getString(R.string.loading));	
						fragment.loadThread = new Thread(this.fragment.new PaperFetchTask(fragment.selectedYear, fragment.selectedMonth));
						fragment.threadPool.execute(fragment.loadThread);
						fragment.loading = true;	
					}
				}else{
					// With no current option, no request is made. The handler's -2 path shows the
					// failure image or a toast and clears loading.
					fragment.handler.sendEmptyMessage(-2);
				}	
	        }
	   } catch (Exception e) {
		   e.printStackTrace();
		   Log.v("","选择日期月份异常------------------------------------------------------------");
	   }
	}
}
