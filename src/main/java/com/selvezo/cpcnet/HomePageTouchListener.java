/*
 * Touch listener that asks the parents of the home list not to intercept the current gesture, so
 * the touched view keeps it.
 */
package com.selvezo.cpcnet;

import android.view.MotionEvent;
import android.view.View;

class HomePageTouchListener implements View.OnTouchListener {

	HomePageTouchListener(HomePageFragment2 homePageFragment2) {
		Mainfragment=homePageFragment2;
	}
	final HomePageFragment2 Mainfragment;
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Mainfragment.listView.requestDisallowInterceptTouchEvent(true);
		
		// Returning false leaves the event unconsumed, so the touched view still handles it
		// normally.
		return false;
	}

}
