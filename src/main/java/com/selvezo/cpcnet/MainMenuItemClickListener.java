/*
 * Item click handler for the main side menu: positions 0 to 4 each log a menu analytics event and
 * open, in order, CollectActivity, PlayHistoryActivity, ApplyActivity, SystemSetActivity or
 * ApplicationRecommedActivity; other positions do nothing.
 */
package com.selvezo.cpcnet;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import com.analytics.agent.Analytics;

// 菜单
class MainMenuItemClickListener implements AdapterView.OnItemClickListener {

	MainMenuItemClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	final MainActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions map directly to list rows, so reordering the menu's items requires reordering
		// these cases too.
		Intent intent;
		switch (position) {
		case 0: // 收藏
			Analytics.onEvent("收藏", "点击菜单按钮", "菜单", 0, activity);
			intent = new Intent(activity, CollectActivity.class);
			activity.startActivity(intent);
			break;

		case 1: // 播放历史

			Analytics.onEvent("播放历史", "点击菜单按钮", "菜单", 0, activity);
			intent = new Intent(activity, PlayHistoryActivity.class);
			activity.startActivity(intent);
			break;

		case 2: // 我的应用、封面
			Analytics.onEvent("我的应用封面", "点击菜单按钮", "菜单", 0, activity);
			intent = new Intent(activity, ApplyActivity.class);
			activity.startActivity(intent);
			break;

		case 3: // 系统设置
			Analytics.onEvent("设置", "点击菜单按钮", "菜单", 0, activity);
			intent = new Intent(activity, SystemSetActivity.class);
			activity.startActivity(intent);
			break;
		case 4: // 应用推荐
			Analytics.onEvent("应用推荐", "点击菜单按钮", "菜单", 0, activity);
			intent = new Intent(activity, ApplicationRecommedActivity.class);
			activity.startActivity(intent);
			break;
		}
	}
}
