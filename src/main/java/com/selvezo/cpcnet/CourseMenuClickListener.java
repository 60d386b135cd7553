/*
 * Handles taps on the two title-bar buttons of a VideoCourseFragment: each logs the same analytics
 * event, then passes its own view id to the shared static menuCallback, which must already be set.
 */
package com.selvezo.cpcnet;

import android.view.View;

import com.analytics.agent.Analytics;

class CourseMenuClickListener implements View.OnClickListener {
	final VideoCourseFragment fragment;
	
	CourseMenuClickListener(VideoCourseFragment frag) {
		fragment = frag;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftBtn:
			Analytics.onEvent("菜单", "点击菜单按钮", "菜单", 0, fragment.mainActivity);
			VideoCourseFragment.menuCallback.onResult(v.getId());
			break;
		case R.id.rightBtn:
			Analytics.onEvent("菜单", "点击菜单按钮", "菜单", 0, fragment.mainActivity);
			VideoCourseFragment.menuCallback.onResult(v.getId());
			break;
		default:
			break;
		}
	}
}
