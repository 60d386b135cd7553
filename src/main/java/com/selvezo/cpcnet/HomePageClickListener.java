/*
 * Click handler for the home fragment: the no-network image retries the list load, and both title
 * buttons log the same menu event and forward their id to the static homeCallback.
 */
package com.selvezo.cpcnet;

import android.view.View;
import com.analytics.agent.Analytics;
import com.selvezo.util.NetUtils;

class HomePageClickListener implements View.OnClickListener {


	HomePageClickListener(HomePageFragment2 homePageFragment2) {
		Mainfragment=homePageFragment2;
	}
	final HomePageFragment2 Mainfragment;
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.noNetWorkImg: // 网络出错
			// isRapidClick gates the retry, so repeated taps do not each open the updating dialog
			// and start a refresh.
			if(!NetUtils.isRapidClick()){
			Mainfragment.showUpdatingDialog();
			Mainfragment.startListRefresh();
			}
			break;

		case R.id.leftBtn: // 菜单
			Analytics.onEvent("菜单", "点击菜单按钮", "菜单", 0, Mainfragment.mainActivity);
			HomePageFragment2.homeCallback.onTitleButtonClick(v.getId());
			break;
		case R.id.rightBtn:
			Analytics.onEvent("菜单", "点击菜单按钮", "菜单", 0, Mainfragment.mainActivity);
			HomePageFragment2.homeCallback.onTitleButtonClick(v.getId());
			break;
		}

	}

}
