/*
 * Handles the fragment's two buttons. The left button records an analytics event and forwards its
 * id to the fragment's static menu callback. The retry image re-runs the paper fetch for the
 * current year and month.
 */
package com.selvezo.cpcnet;

import com.analytics.agent.Analytics;

import android.view.View;

class PhonePaperButtonListener implements View.OnClickListener{
	final PhonePaperFragment fragment;
	PhonePaperButtonListener(PhonePaperFragment  fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		default:
			break;
		case R.id.leftBtn:
			Analytics.onEvent("菜单", "点击菜单按钮", "菜单", 0, this.fragment.activity);
			// menuListener is static and set through setMenuListener, so it must be assigned
			// before this button is tapped.
			PhonePaperFragment.menuListener.onResult(view.getId());
			break;
		case R.id.noNetWorkImg:
			if(!com.selvezo.util.NetUtils.isRapidClick()){
				// The progress dialog is shown before the loading check. A tap during a running
				// fetch therefore still shows it until that fetch's handler message dismisses it.
				fragment.showProgress(this.fragment.getActivity().getResources().getString(R.string.loading));

				if (com.selvezo.model.Option.current != null) {
					//手机报数据加载
					//在没有加载完数据的情况下,不能够去请求加载数据操作
					if(!fragment.loading){
						fragment.paperType = com.selvezo.model.Option.current.getValue();
						fragment.loadThread = new Thread(this.fragment.new PaperFetchTask(fragment.selectedYear, fragment.selectedMonth));
						fragment.threadPool.execute(fragment.loadThread);
						fragment.loading = true;
					}
				}else{
					fragment.handler.sendEmptyMessage(-2);
				}
			}
			break;
		}
	}
}
