/*
 * Stops the list from intercepting touches on the header pager; returning false leaves the event
 * to the pager.
 */
package com.selvezo.cpcnet;

import android.view.MotionEvent;
import android.view.View;

class ParentTouchListener implements View.OnTouchListener {

    final HomePageFragment homePage;

    ParentTouchListener(HomePageFragment hm) {
        homePage = hm;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		homePage.listView.requestDisallowInterceptTouchEvent(true);
		return false;
	}

}
