/*
 * Handler that applies the results of home list loads to HomePageFragment2. Each message code maps
 * to one outcome: network error, refresh failure, load-more failure, refresh success, a page of
 * extra items, or end of data. New items arrive in the fragment's pendingItems, and each handled
 * case clears refreshingFlag or loadingMore as it requires.
 */
package com.selvezo.cpcnet;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import com.selvezo.adapter.HomeListAdapter;

class HomePageHandler extends Handler {

	HomePageHandler(HomePageFragment2 homePageFragment2) {
		Mainfragment = homePageFragment2;
	}

	final HomePageFragment2 Mainfragment;

	@Override
	public void handleMessage(Message msg) {

		// The loading dialog is dismissed first for every message code, including codes that no
		// case handles.
		if (Mainfragment.loadingDialog != null && Mainfragment.loadingDialog.isShowing()) {
			Mainfragment.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case -3:
			// With nothing pending and no entries there is no list to keep, so the full failure
			// view is shown; otherwise the current list stays and only the footer is removed and a
			// message is shown.
			if (Mainfragment.pendingItems == null && Mainfragment.listData.getEntries() == null) {
				Mainfragment.showLoadFailed();
			} else {
				Mainfragment.listView.removeFooterView(Mainfragment.footView);
				Mainfragment.messageBox.show(Mainfragment.getActivity().getResources().getString(R.string.load_fail));
			}
			Mainfragment.loadingMore = false;
			break;
		case -2:
			if (Mainfragment.pendingItems == null && Mainfragment.listData.getEntries() == null) {
				Mainfragment.showLoadFailed();
			} else {
				Mainfragment.messageBox.show(Mainfragment.getActivity().getResources().getString(R.string.update_fail));
				Mainfragment.listView.onRefreshComplete();
			}
			Mainfragment.refreshingFlag = false;
			break;
		case -1:
			Mainfragment.showNetworkError();
			Mainfragment.refreshingFlag = false;
			Mainfragment.loadingMore = false;
			break;
		case 1:
			// A refresh replaces the whole list: the old entries are dropped, pendingItems becomes
			// the new entry list, and a new adapter is built for it.
			if (Mainfragment.listData.getEntries() != null) {
				Mainfragment.listData.setEntries(null);
			}

			if (Mainfragment.noNetworkImage.isShown()) {
				Mainfragment.noNetworkImage.setVisibility(View.GONE);
				// After the no-network image is hidden, its drawing cache bitmap is recycled
				// unless it is missing or already recycled.
				Bitmap bitmap = Mainfragment.noNetworkImage.getDrawingCache();
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}

			Mainfragment.listData.setEntries(Mainfragment.pendingItems);
			Mainfragment.listView.onRefreshComplete();

			// maxCount is reset only during a pull refresh, so a success while refreshingFlag is
			// false keeps the earlier total.
			if (Mainfragment.refreshingFlag) {
				Mainfragment.maxCount = Mainfragment.listData.getTotal();
			}

			Mainfragment.listAdapter = new HomeListAdapter(Mainfragment.getActivity(), Mainfragment.listData.getEntries());
			Mainfragment.listView.setAdapter(Mainfragment.listAdapter);
			HomePageFragment2.updateListData(Mainfragment, Mainfragment.listData);
			Mainfragment.refreshingFlag = false;
			break;
		case 2: // add more data
			if (Mainfragment.noNetworkImage.isShown()) {
				Mainfragment.noNetworkImage.setVisibility(View.GONE);
				Bitmap bitmap = Mainfragment.noNetworkImage.getDrawingCache();
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
			// Each pending item is appended in order to the existing entries, so 10 entries plus 5
			// pending gives 15, and the existing adapter is notified instead of being rebuilt.
			int i = Mainfragment.pendingItems.size();
			for (int j = 0; j < i; j++) {
				Mainfragment.listData.getEntries().add(Mainfragment.pendingItems.get(j));
			}

			Mainfragment.listView.removeFooterView(Mainfragment.footView);
			if (Mainfragment.listAdapter != null) {
				Mainfragment.listAdapter.notifyDataSetChanged();
			}
			Mainfragment.loadingMore = false;
			break;
		case 3: // all loaded
			Mainfragment.messageBox.show(Mainfragment.getActivity().getResources().getString(R.string.load_finish));
			Mainfragment.listView.removeFooterView(Mainfragment.footView);
			Mainfragment.loadingMore = false;
			// allLoaded marks the end of paging; nothing in this handler resets it.
			Mainfragment.allLoaded = true;
			break;
		}

	}

}
