/*
 * Routes each click on the search screen by view id: going back, searching from the input box,
 * clearing the text, wiping search history, and searching or copying a suggestion row. Both search
 * paths first drop any unfinished SuggestionTask, skip taps that NetUtils.isRapidClickWithin(500)
 * reports as rapid, log an analytics event and set lastKeyword before calling search. The
 * searchHistory, suggestions, popup and word list are shared with SearchTextWatcher and
 * SearchTouchListener, which refill the popup from history.
 */
package com.selvezo.cpcnet;

import android.os.AsyncTask;
import android.text.Editable;
import android.view.View;

import java.io.File;

import com.analytics.agent.Analytics;
import com.selvezo.util.AppConfig;
import com.selvezo.util.NetUtils;

class SearchClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

     public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftBtn:
                activity.finish();
                // overridePendingTransition has to follow finish() directly to replace the default
                // exit animation.
                activity.overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_right_out);
                break;
                
            case R.id.rightBtn:
                // The null check covers the case where the popup was never built, since
                // SearchTouchListener only creates it on the first touch of the input.
                if (activity.suggestionPopup != null) {
                    if (activity.suggestionPopup.isShowing()) {
                        activity.suggestionPopup.dismiss();
                    }
                }
                // An unfinished SuggestionTask is cancelled with interruption allowed and its
                // reference and running flag reset, so no lookup is left pending behind the
                // search.
                if (activity.suggestionTask != null && activity.suggestionTask.getStatus() != AsyncTask.Status.FINISHED) {
                    activity.suggestionTask.cancel(true);
                    activity.suggestionRunning = false;
                    activity.suggestionTask = null;
                }

                // A rapid repeat tap is ignored entirely, including the history update.
                if (!NetUtils.isRapidClickWithin(500)) {
                    activity.keyword = activity.searchInput.getText().toString().trim();
                                                            
                    // Because the text is trimmed, whitespace-only input also counts as empty and
                    // shows hotViewStub instead of searching.
                    if (activity.keyword.equals("")) {
                        activity.hotViewStub.setVisibility(View.VISIBLE);
                        activity.searchListLayout.setVisibility(View.GONE);
                        } else {
                        //统计搜索行为
                        Analytics.onEvent(activity.keyword,
                                "通过输入搜索", "搜索", 0, activity);
                        // lastKeyword is static, and ResultItemClickListener later copies it onto
                        // opened results as their search source.
                        activity.lastKeyword = "搜索/通过输入搜索";
                        if (!activity.initialSearch) {
                            activity.search(activity.keyword);
                        }
                     
                        if (!activity.keyword.equals("")) {
                            // History holds at most 6 keywords. When the list is full, the oldest
                            // entry is removed only when a keyword not already present is added.
                            if (activity.searchHistory.size() == 6 && !activity.searchHistory.contains(activity.keyword)) { //最多6条历史
                                // Example: with history [a, b, c, d, e, f], searching g removes a
                                // and gives [b, c, d, e, f, g]; searching c leaves the list
                                // unchanged.
                                activity.searchHistory.remove(activity.searchHistory.get(0));
                            }
                            if (!activity.searchHistory.contains(activity.keyword)) {
                                activity.searchHistory.add(activity.keyword);
                            }
                        }
                    }
                }
                break;
                
            case R.id.deleteImg:
                activity.searchInput.getText().clear();
                activity.deleteImage.setVisibility(View.GONE);              
                break;
                
            case R.id.clearHisBtn:
               
                // History is persisted in searchhis.xml under AppConfig.cacheDir; the path is
                // plain concatenation, so cacheDir must end with a separator.
                File file_search = new File(AppConfig.cacheDir + "searchhis.xml");
                if (file_search.exists()) {
                    file_search.delete(); //删除历史记录文件
                }
               
                if (activity.suggestions != null && !activity.suggestions.isEmpty()) {
                    activity.suggestions.clear();
                }
                if (!activity.searchHistory.isEmpty()) {
                    activity.searchHistory.clear();
                }
                if (activity.wordListView.getFooterViewsCount() > 0) {
                    activity.wordListView.removeFooterView(activity.footerClearView);
                }
                if (activity.suggestionPopup != null) {
                    activity.suggestionPopup.dismiss();
                }
                break;
                
            // The view tag holds the row's index into suggestions; the chosen word is searched and
            // written back into the input, but unlike a typed search it is not added to
            // searchHistory.
            case R.id.listItemRelative:
               
                if (activity.suggestionTask != null && activity.suggestionTask.getStatus() != AsyncTask.Status.FINISHED) {
                    activity.suggestionTask.cancel(true);
                    activity.suggestionRunning = false;
                    activity.suggestionTask = null;
                }             
                if (activity.suggestions != null && !activity.suggestions.isEmpty()
                        ) {
                    if(!NetUtils.isRapidClickWithin(500)){
                   
                    int pos = (Integer) view.getTag();
                    activity.keyword = activity.suggestions.get(pos);
                    //统计搜索行为
                    Analytics.onEvent(activity.keyword,
                            "通过联想词搜索", "搜索", 0, activity);
                    activity.lastKeyword = "搜索/通过联想词搜索";
                    if (!activity.initialSearch) {
                        activity.search(activity.keyword);
                    }
                    if (activity.suggestionPopup != null) {
                        if (activity.suggestionPopup.isShowing()) {
                            activity.suggestionPopup.dismiss();
                        }
                    }
                    activity.searchInput.setText(activity.keyword);
                    Editable ea = activity.searchInput.getText();
                    // Placing the selection at the text length puts the cursor after the word.
                    activity.searchInput.setSelection(ea.length());
                }
                 }
                break;
                
            // The arrow icon on a row only copies its suggestion into the input and closes the
            // popup, with no search, rapid-click check or analytics event.
            case R.id.icon_dingshangImg:
                if (!activity.suggestions.isEmpty()) {
                    int position = (Integer) view.getTag();
                    activity.searchInput.setText(activity.suggestions.get(position));
                    Editable ea = activity.searchInput.getText();
                    activity.searchInput.setSelection(ea.length());
                    activity.deleteImage.setVisibility(View.VISIBLE);
                    
                    if (activity.suggestionPopup != null) {
                      if (activity.suggestionPopup.isShowing()) {
                          activity.suggestionPopup.dismiss();
                      }
                  }//关闭上一次的popup
                }
                break;
                
            default:
                break;
        }
    }

}
