package com.selvezo.cpcnet;

import android.content.Intent;
import android.view.View;

import com.analytics.agent.Analytics;

class HomeMenuClickListener implements View.OnClickListener {
	final HomeFragment host;

	HomeMenuClickListener(HomeFragment fragment) {
		host = fragment;
	}

	@Override
	public void onClick(View view) {
		// Both buttons log the same event; the left one goes to menuListener, other ids are ignored.
		switch (view.getId()) {
		case R.id.leftBtn:
			Analytics.onEvent("菜单", "点击菜单按钮", "菜单", 0, host.mainActivity);
			HomeFragment.menuListener.onResult(view.getId());
			break;

		case R.id.rightBtn:
			Analytics.onEvent("菜单", "点击菜单按钮", "菜单", 0, host.mainActivity);
			// The home title's search button opens the search screen.
			host.startActivity(new Intent(host.getActivity(), SearchActivity.class));
			break;
		}

	}
}
