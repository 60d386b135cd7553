/*
 * Sliding menu open listener that tells the main activity's newsListener about the state change,
 * passing true on each open.
 */
package com.selvezo.cpcnet;

import com.selvezo.view.SlidingMenu;

class MainSlidingMenuListener implements SlidingMenu.OnOpenedListener {

	MainSlidingMenuListener(MainActivity mainActivity) {
		activity=mainActivity;
	}

	final MainActivity activity;

	@Override
	public void onOpened() {
		activity.newsListener.onStateChanged(true);

	}

}
