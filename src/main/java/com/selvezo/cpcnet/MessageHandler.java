/*
 * Receives the loader's result codes on the handler's thread and applies each to the fragment's
 * views and paging state. Code 1 hides the error image, then either builds the header and adapter
 * on the first success or refreshes the list. Codes -2 and -1 show a full-screen error image when
 * nothing is loaded yet, and a toast otherwise. Code 2 reports that every episode is loaded. After
 * any code it clears loading and firstLoad and dismisses the loading dialog if it is showing.
 */
package com.selvezo.cpcnet;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selvezo.adapter.TvColumnAdapter;

class MessageHandler extends Handler {
	final TvColumnFragment fragment;

	MessageHandler(TvColumnFragment tvColumnFragment) {
		fragment = tvColumnFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:// 正常加载
			if (fragment.noNetImage.isShown()) {
				fragment.noNetImage.setVisibility(View.GONE);
				// The error image's drawing-cache bitmap is recycled when present and not already
				// recycled.
				Bitmap bitmap = fragment.noNetImage.getDrawingCache();
				if (bitmap != null) {
					if (!bitmap.isRecycled()) {
						bitmap.recycle();
					}
				}
			}
			if (fragment.columnAdapter == null) {
				fragment.bindColumnData();
				if (fragment.firstLoad) {
					// totalCount is read only on the first handled message; later pages leave it
					// unchanged.
					fragment.totalCount = Integer.parseInt(fragment.columnInfo
							.getHeadline());
				}
				// The footer is added before setAdapter and removed after it. On older ListView
				// versions this lets footers be added and removed later, which ScrollListener does
				// while loading.
				fragment.listView.addFooterView(fragment.footView);
				fragment.columnAdapter = new TvColumnAdapter(fragment
						.getActivity(), fragment.columnInfo.getVideos());
				fragment.listView.setAdapter(fragment.columnAdapter);
				fragment.listView.removeFooterView(fragment.footView);
			} else {
				fragment.listView.removeFooterView(fragment.footView);
				fragment.listView.requestLayout();
				fragment.columnAdapter.notifyDataSetChanged();
			}
			break;
		case -2:// 服务器访问不成功
			if (fragment.columnInfo.getVideos().isEmpty()) {
				fragment.noNetImage.setVisibility(View.VISIBLE);
				fragment.noNetImage.setImageResource(R.drawable.yemianjiazaishibai);
			} else {
				fragment.toastHelper.show(fragment.getResources().getString(
						R.string.load_fail));
				fragment.listView.removeFooterView(fragment.footView);
			}
			break;
		case -1:// 无网络
			if (fragment.columnInfo.getVideos().isEmpty()) {
				fragment.noNetImage.setVisibility(View.VISIBLE);
				fragment.noNetImage.setImageResource(R.drawable.wuwangluo);
			} else {
				fragment.toastHelper.show(fragment.getResources().getString(
						R.string.connect_net_fail));
				fragment.listView.removeFooterView(fragment.footView);
			}
			break;
		case 2:// 数据加载完毕
			fragment.toastHelper.show(fragment.getString(R.string.load_finish));
			fragment.listView.removeFooterView(fragment.footView);
			fragment.loadFinished = true;
			break;
		default:
			break;
		}
		// These run after every code, including unknown ones, so the next scroll can start a new
		// load.
		fragment.loading = false;
		fragment.firstLoad = false;
		if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
			fragment.loadingDialog.dismiss();
		}
	}
}
