package com.selvezo.cpcnet;

import com.selvezo.view.SlidingMenu;

class MainSlidingMenuListener implements SlidingMenu.e {

	MainSlidingMenuListener(MainActivity mainActivity) {
		activity=mainActivity;
	}

	final MainActivity activity;

	@Override
	public void a() {
		// Always passes true, whatever the menu's state.
		activity.newsListener.onMenuStateChanged(true);

	}

}
