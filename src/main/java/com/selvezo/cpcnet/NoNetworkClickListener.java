/*
 * Retries loading when the no-network image is tapped: unless clicks come too fast, it shows the
 * progress dialog and starts a refresh; other view ids are ignored.
 */
package com.selvezo.cpcnet;

import android.view.View;
import com.selvezo.util.NetUtils;

class NoNetworkClickListener implements View.OnClickListener {
	final HomePageFragment fragment;

	NoNetworkClickListener(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.noNetWorkImg:// 没网络,图片
			if (!NetUtils.isRapidClick()) {
				fragment.showProgressDialog();
				fragment.startRefreshing();
			}
			break;
		}
	}
}
