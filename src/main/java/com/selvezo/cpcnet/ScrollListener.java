/*
 * Drives paging of the episode list. onScroll records the visible range into the fragment and sets
 * canLoadMore once the last row is on screen. When scrolling then stops with no load in progress,
 * onScrollStateChanged does one of two things. If the adapter already holds totalCount items, it
 * reports that all episodes are loaded. Otherwise it shows the footer and starts a ColumnLoader
 * for the next pageSize items.
 */
package com.selvezo.cpcnet;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

class ScrollListener implements AbsListView.OnScrollListener {
	final TvColumnFragment fragment;

	ScrollListener(TvColumnFragment tvColumnFragment) {
		fragment = tvColumnFragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (!fragment.loading) {
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				if (fragment.canLoadMore) {
					if (fragment.columnAdapter.getCount() == fragment.totalCount) {
						// loadFinished makes the all-loaded message fire only once.
						if (!fragment.loadFinished) {
							fragment.messageHandler.sendEmptyMessage(2);
						}
					} else {
						Log.v("", "加载中------------------------------------------------------------");
						fragment.canLoadMore = false;
						fragment.footProgress.setVisibility(View.VISIBLE);
						fragment.footTipsText.setText(fragment
								.getString(R.string.loading));
						if (!fragment.footView.isShown()) {
							fragment.footView.setVisibility(View.VISIBLE);
						}
						// The next page starts right after the items already in the adapter. With
						// 10 shown and pageSize 10, it requests start 10 and end 19.
						int start = fragment.columnAdapter.getCount();
						fragment.columnAdapter.notifyDataSetChanged();
						fragment.listView
								.setSelection(fragment.lastVisible
										- fragment.visibleCount + 2);
						fragment.listView.addFooterView(fragment.footView);
						fragment.loadThread = new Thread(
								fragment.new ColumnLoader(start, start
										+ fragment.pageSize - 1));
						fragment.taskExecutor.execute(fragment.loadThread);
						// MessageHandler clears this again after any result arrives.
						fragment.loading = true;
					}
				}
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		fragment.firstVisible = firstVisibleItem;
		fragment.lastVisible = firstVisibleItem + visibleItemCount - 1;
		fragment.visibleCount = visibleItemCount;
		fragment.totalItems = totalItemCount;
		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& totalItemCount > 0) {
			fragment.canLoadMore = true;
		}
	}

}
