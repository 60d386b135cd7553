/*
 * Drives paging for VideoListActivity. onScroll records the visible window and sets isFirstLoad
 * once the last item is on screen. When scrolling stops, onScrollStateChanged either reports that
 * every item is loaded or starts loading the next page.
 */
package com.selvezo.cpcnet;

import android.view.View;
import android.widget.AbsListView;

class VideoListScrollListener implements AbsListView.OnScrollListener {
	final VideoListActivity activity;
	
	VideoListScrollListener(VideoListActivity act) {
		activity = act;
	}

	@Override
	public void onScrollStateChanged(AbsListView paramAbsListView,
			int paramInt) {
		if (!activity.isLoadingMore) {
			if (paramInt == SCROLL_STATE_IDLE && activity.isFirstLoad) {
				if (activity.listAdapter.getCount() == activity.totalCount) {
					if (!activity.isRefreshing) {
						activity.handler.sendEmptyMessage(2);
					}
				} else {
					// 加载更多
					activity.isFirstLoad = false;

					activity.footProgress.setVisibility(View.VISIBLE);
					activity.footTipsText.setText(activity.getString(R.string.loading));
					if (!activity.footView.isShown()) {
						activity.footView.setVisibility(View.VISIBLE);
					}
					int posCur = activity.listAdapter.getCount();
					activity.listAdapter.notifyDataSetChanged();
					// lastIndex minus firstIndex plus 2 comes to the first visible position plus
					// 1: with rows 10 to 14 visible, lastIndex 14 and firstIndex 5 give 11.
					activity.listView.setSelection(activity.lastIndex - activity.firstIndex + 2);
					activity.listView.addFooterView(activity.footView);
					// The next page spans posCur through posCur + pageSize - 1; with 20 rows and
					// pageSize 10 that is 20 to 29.
					activity.loadThread = new Thread(activity.new PageLoader(posCur, activity.pageSize + posCur - 1));
					activity.taskRunner.execute(activity.loadThread);
					activity.isLoadingMore = true;
				}
			}
		}
	}

	@Override
	public void onScroll(AbsListView paramAbsListView, int paramInt1,
			int paramInt2, int paramInt3) {
		activity.startIndex = paramInt1;
		activity.lastIndex = paramInt1 + paramInt2 - 1;
		activity.firstIndex = paramInt2;
		activity.pageNumber = paramInt3;
		// 最后一条可见
		if (paramInt1 + paramInt2 == paramInt3 && paramInt3 > 0) {
			activity.isFirstLoad = true;
		}
	}
}
