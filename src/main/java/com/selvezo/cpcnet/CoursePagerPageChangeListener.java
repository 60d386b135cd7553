/*
 * Mirrors ViewPager page selection into VideoCoursePagerFragment: the position goes into the
 * static currentPageIndex, which onResume reads to reselect the tab, and the tab strip is
 * highlighted at once.
 */
package com.selvezo.cpcnet;

import android.support.v4.view.ViewPager;

class CoursePagerPageChangeListener implements ViewPager.OnPageChangeListener {
	final VideoCoursePagerFragment fragment;
	
	CoursePagerPageChangeListener(VideoCoursePagerFragment frag) {
		fragment = frag;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int position) {
		VideoCoursePagerFragment.currentPageIndex = position;
		fragment.tabStrip.selectItem(position);
	}
}
