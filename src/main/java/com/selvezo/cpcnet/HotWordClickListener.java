package com.selvezo.cpcnet;

import com.analytics.agent.Analytics;

import android.text.Editable;
import android.view.View;

import com.selvezo.util.NetUtils;

/**
 * 热词点击监听
 */
class HotWordClickListener implements View.OnClickListener {
  final SearchActivity activity;

  HotWordClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Taps within 500 ms of the last one are ignored.
    if(!NetUtils.isRapidClickWithin(500)){
      activity.keyword = (String) v.getTag();
      Analytics.onEvent(activity.keyword, "点击热门搜索", "搜索", 0, activity);
      SearchActivity.lastKeyword = "搜索/点击热门搜索";
      // No search is started while initialSearch is true, i.e. until SearchResultHandler handles a
      // reply.
      if(!activity.initialSearch){
        activity.search(activity.keyword);
      }

      if (!activity.keyword.equals("")) {
        // History holds at most 6 words. At 6 the oldest is removed when a new word is added, and
        // a word already listed is not added twice.
        if (activity.searchHistory.size() == 6 && !activity.searchHistory.contains(activity.keyword)) {
          activity.searchHistory.remove(activity.searchHistory.get(0));
        }
        if (!activity.searchHistory.contains(activity.keyword)) {
          activity.searchHistory.add(activity.keyword);
        }
      }
      //记录后展示被点击的
      activity.searchInput.setText(activity.keyword);
      Editable etext = activity.searchInput.getText();
      // Moves the cursor to the end of the word.
      activity.searchInput.setSelection(etext.length());
    }

  }
}
