/*
 * Moves the VideoCourseFragment pager to the tab index picked in the strip, using the pager's
 * default scrolling.
 */
package com.selvezo.cpcnet;

import com.selvezo.view.HorizontallyView;

class CourseSelectListener implements HorizontallyView.OnSelecterListener {
	final VideoCourseFragment fragment;
	
	CourseSelectListener(VideoCourseFragment frag) {
		fragment = frag;
	}

	@Override
	public void onSelected(int index) {
		fragment.contentPager.setCurrentItem(index);
	}
}
