/*
 * Keeps the tab strip, the static page index and page loading in step with the ViewPager of a
 * VideoCourseFragment; only page selection does any work.
 */
package com.selvezo.cpcnet;

import android.support.v4.view.ViewPager;

class CoursePageChangeListener implements ViewPager.OnPageChangeListener {
	final VideoCourseFragment fragment;
	
	CoursePageChangeListener(VideoCourseFragment frag) {
		fragment = frag;
	}

	@Override
	public void onPageSelected(int position) {
		VideoCourseFragment.currentPageIndex = position;
		fragment.tabStrip.selectItem(position);
		// The cast holds because the fragment fills this list with one CourseListFragment2 per
		// title, so position indexes it directly.
		CourseListFragment2 courseFragment = (CourseListFragment2) fragment.fragments.get(position);
		courseFragment.loadMore();
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
}
