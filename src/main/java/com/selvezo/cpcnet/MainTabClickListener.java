/*
 * Item click handler for the main menu list that switches the content fragment. Each handled row
 * logs an analytics event, stores its tab index in the static MainActivity.currentIndex, refreshes
 * leftAdapter, and swaps from currentFragment to that tab's fragment.
 */
package com.selvezo.cpcnet;

import android.view.View;
import android.widget.AdapterView;
import com.analytics.agent.Analytics;

class MainTabClickListener implements AdapterView.OnItemClickListener {

	MainTabClickListener(MainActivity mainActivity) {
		activity=mainActivity;
	}
	final MainActivity activity;

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Row 0 is offset out: row 1 gives index 0 (newsFragment) and row 5 gives index 4
		// (classifyFragment), while row 0 and rows past 5 give indexes that no case handles.
		int index=arg2-1;
		switch (index) {
		case 0:
			Analytics.onEvent("推荐", "点击菜单按钮", "菜单", 0, activity);
			MainActivity.currentIndex=index;
			// currentIndex is set before notifyDataSetChanged, so any redraw that reads it shows
			// the new selection.
			activity.leftAdapter.notifyDataSetChanged();
			activity.switchFragment(activity.currentFragment, activity.newsFragment);
			break;

		case 1:
			Analytics.onEvent("12371手机报", "点击菜单按钮", "菜单", 0, activity);
			MainActivity.currentIndex=index;
			activity.leftAdapter.notifyDataSetChanged();
			activity.switchFragment(activity.currentFragment, activity.profileFragment);
			break;
		case 2:
			Analytics.onEvent("电视栏目", "点击菜单按钮", "菜单", 0, activity);
			MainActivity.currentIndex=index;
			activity.leftAdapter.notifyDataSetChanged();
			activity.switchFragment(activity.currentFragment, activity.settingFragment);
			break;
		case 3:
			Analytics.onEvent("远程教育", "点击菜单按钮", "菜单", 0, activity);
			MainActivity.currentIndex=index;
			activity.leftAdapter.notifyDataSetChanged();
			activity.switchFragment(activity.currentFragment, activity.hotFragment);
			break;
		case 4:
			Analytics.onEvent("课程库", "点击菜单按钮", "菜单", 0, activity);
			MainActivity.currentIndex=index;
			activity.leftAdapter.notifyDataSetChanged();
			activity.switchFragment(activity.currentFragment, activity.classifyFragment);
			break;
		}
	}

}
