/*
 * Turns a tab-strip selection into a smoothly animated ViewPager move to the same index in
 * VideoCoursePagerFragment.
 */
package com.selvezo.cpcnet;

import com.selvezo.view.HorizontallyView;

class CoursePagerSelectListener implements HorizontallyView.OnSelecterListener {
	final VideoCoursePagerFragment fragment;
	
	CoursePagerSelectListener(VideoCoursePagerFragment frag) {
		fragment = frag;
	}

	@Override
	public void onSelected(int index) {
		fragment.contentPager.setCurrentItem(index, true);
	}
}
