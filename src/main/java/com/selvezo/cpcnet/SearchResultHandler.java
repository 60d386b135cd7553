/*
 * Applies search outcomes to SearchActivity. Each message first closes the loading dialog. Codes
 * -1 and -2 undo the page step and show the hot words if no results exist; 1 installs a first
 * batch; 2 appends a page; 3 marks the end. Every message finishes by setting loading and
 * initialSearch to false.
 */
package com.selvezo.cpcnet;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selvezo.adapter.SearchResultAdapter;

/**
 * 搜索结果更新
 */
class SearchResultHandler extends Handler {
  final SearchActivity activity;

  SearchResultHandler(SearchActivity activity) {
    this.activity = activity;
  }


  @Override
  public void handleMessage(Message msg) {
    if(activity.loadingDialog != null && activity.loadingDialog.isShowing()){
      activity.loadingDialog.dismiss();
    }
    switch (msg.what) {
      case -1://搜索失败
        // Undoes one page step, so pageNumber 3 becomes 2.
        activity.pageNumber--;
        if(activity.results==null){
          activity.hotViewStub.setVisibility(View.VISIBLE);
          activity.searchListLayout.setVisibility(View.GONE);
        }
        // The footer is removed only when one is attached and an adapter exists, and the adapter
        // is notified first.
        if (activity.resultListView.getFooterViewsCount() > 0 && activity.resultAdapter != null) {
          activity.resultAdapter.notifyDataSetChanged();
          activity.resultListView.removeFooterView(activity.footerView);
        }
        activity.toaster.show(activity.getResources().getString(R.string.connect_net_fail));
        break;
      case -2://请求错误

        activity.pageNumber--;
        if(activity.results==null){
          activity.hotViewStub.setVisibility(View.VISIBLE);
          activity.searchListLayout.setVisibility(View.GONE);
        }
        if (activity.resultListView.getFooterViewsCount() > 0 && activity.resultAdapter != null) {
          activity.resultAdapter.notifyDataSetChanged();
          activity.resultListView.removeFooterView(activity.footerView);
        }
        activity.toaster.show(activity.getResources().getString(R.string.no_res));
        break;
      case 1://搜索结果返回
        // A fresh result set clears the end-of-data mark set by code 3.
        activity.noMoreData=false;
        if(activity.hotView.isShown()){
          activity.hotViewStub.setVisibility(View.GONE);
        }
        if(!activity.searchListLayout.isShown()){
          activity.searchListLayout.setVisibility(View.VISIBLE);
        }
        // totalCount is read from resultCache only on the first response of a search, and before
        // setResults replaces the cached list.
        if(activity.initialSearch){
          activity.totalCount = activity.resultCache.getCount();
        }
        //初始化后第一批数据
        activity.resultCache.setResults(activity.results);
        activity.resultAdapter = new SearchResultAdapter(activity.resultCache.getResults(),activity);
        // Adding a footer before setAdapter makes ListView wrap the adapter so footers can be
        // added and removed later; the footer is then removed at once.
        activity.resultListView.addFooterView(activity.footerView, null, false);
        activity.resultListView.setAdapter(activity.resultAdapter);
        if (activity.resultListView.getFooterViewsCount() > 0) {
          activity.resultListView.removeFooterView(activity.footerView);
        }
        break;
      case 2://上拉加载更多数据
        // The new page is appended to the cached list in place, so the existing adapter only needs
        // to be notified.
        int size = activity.results.size();
        for (int i = 0; i < size; i++) {
          activity.resultCache.getResults().add(activity.results.get(i));
        }
        if(activity.resultListView.getFooterViewsCount()>0){
          activity.resultListView.removeFooterView(activity.footerView);
        }
        activity.resultAdapter.notifyDataSetChanged();
        break;
      case 3:
        //没有更多数据
        activity.noMoreData = true;
        activity.toaster.show(activity.getResources().getString(R.string.load_finish));
        activity.resultAdapter.notifyDataSetChanged();
        if(activity.resultListView.getFooterViewsCount()>0){
          activity.resultListView.removeFooterView(activity.footerView);
        }
        break;
    }
    activity.loading = false;
    activity.initialSearch = false;
  }
}
