/*
 * Keeps the fragment's navigation bar in step with a ViewPager by passing each newly selected page
 * index to moveNavBar; scroll callbacks are ignored.
 */
package com.selvezo.cpcnet;

import android.support.v4.view.ViewPager;

class HomePageChangeListener2 implements ViewPager.OnPageChangeListener {
	final HomePageFragment fragment;

	HomePageChangeListener2(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		fragment.moveNavBar(position);
	}

}
