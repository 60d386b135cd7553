/*
 * Drives paging for ColumnFragment. onScroll records the visible range and flags when the last row
 * is visible. A later idle scroll state at the bottom either reports code 2 or starts the next
 * PageLoader.
 */
package com.selvezo.cpcnet;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

class ColumnScrollListener implements android.widget.AbsListView.OnScrollListener {
    final ColumnFragment owner;

    ColumnScrollListener(ColumnFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (!owner.loading
            && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
            && owner.reachedBottom) {
            // When every item is loaded, code 2 is sent once. loadFinished blocks repeats.
            if (owner.adapter.getCount() == owner.maxCount) {
                if (!owner.loadFinished) {
                    owner.handler.sendEmptyMessage(2);
                }
            } else {
                Log.v("", "加载中------------------------------------------------------------");
                owner.reachedBottom = false;
                owner.footProgress.setVisibility(View.VISIBLE);
                owner.footTips.setText(owner.getString(R.string.loading));
                if (!owner.footView.isShown()) {
                    owner.footView.setVisibility(View.VISIBLE);
                }
                // The next page starts at the current item count. For example, with 10 items it
                // requests items 10 to 19.
                int startIndex = owner.adapter.getCount();
                int endIndex = (startIndex + owner.pageSize) - 1;
                owner.adapter.notifyDataSetChanged();
                // For example, lastVisible 9 and visibleCount 5 select row 6.
                owner.listView.setSelection((owner.lastVisible - owner.visibleCount) + 2);
                owner.listView.addFooterView(owner.footView);
                owner.loadThread = new Thread(owner.new PageLoader(startIndex, endIndex));
                owner.threadManager.execute(owner.loadThread);
                // This stays true until ColumnHandler2 handles any reply, so further idle events
                // do not start duplicate loads.
                owner.loading = true;
            }
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        owner.firstVisible = firstVisibleItem;
        owner.lastVisible = (firstVisibleItem + visibleItemCount) - 1;
        owner.visibleCount = visibleItemCount;
        owner.totalItems = totalItemCount;
        // For example, first 5, visible 5 and total 10 counts as the bottom. An empty list never
        // does.
        if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0) {
            owner.reachedBottom = true;
        }
    };
};
