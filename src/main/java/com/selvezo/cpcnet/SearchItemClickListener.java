/*
 * Answers item clicks in the search result list for the SearchActivity it was built with; its
 * click callback has an empty body.
 */
package com.selvezo.cpcnet;

import android.view.View;
import android.widget.AdapterView;

/**
 * 结果Item点击事件监听
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
  final SearchActivity activity;

  SearchItemClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
                          long id) {
  }

}
