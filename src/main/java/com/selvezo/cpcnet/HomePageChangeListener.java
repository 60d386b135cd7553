/*
 * Stores each selected pager position in the static currentPage and highlights the matching strip
 * item, so onResume can restore it; scroll callbacks do nothing.
 */
package com.selvezo.cpcnet;

import android.support.v4.view.ViewPager;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {
	final HomeFragment host;

	HomePageChangeListener(HomeFragment fragment) {
		host = fragment;
	}

	@Override
	public void onPageSelected(int position) {
		HomeFragment.currentPage = position;
		host.navigationView.selectItem(position);
	}

	@Override
	public void onPageScrolled(int position, float offset, int pixel) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
