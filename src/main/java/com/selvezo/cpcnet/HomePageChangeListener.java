package com.selvezo.cpcnet;

import android.support.v4.view.ViewPager;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {
	final HomeFragment host;

	HomePageChangeListener(HomeFragment fragment) {
		host = fragment;
	}

	@Override
	public void a(int position) {
		// Saved statically so F can restore this page, then mirrored into the navigation bar.
		HomeFragment.currentPage = position;
		host.navigationView.selectItem(position);
	}

	@Override
	public void a(int position, float offset, int pixel) {
	}

	@Override
	public void b(int state) {

	}
}
