/*
 * Moves the home pager to the selected navigation item with a smooth scroll, keeping strip and
 * pager in step.
 */
package com.selvezo.cpcnet;

import com.selvezo.view.HorizontallyView;

class HomeHorizontalSelectListener implements HorizontallyView.OnSelecterListener {
	final HomeFragment host;

	HomeHorizontalSelectListener(HomeFragment fragment) {
		host = fragment;
	}

	@Override
	public void onSelected(int position) {
		// 导航Item的监听事件
		host.viewPager.setCurrentItem(position, true);
	}
}
