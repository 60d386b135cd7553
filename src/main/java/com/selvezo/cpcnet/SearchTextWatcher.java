/*
 * Drives the suggestion popup from edits to the search box, with all work done in
 * afterTextChanged. Blank text cancels any pending SuggestionTask, hides the delete icon and, if
 * there is history, copies it into suggestions and shows the popup with the clear-history footer.
 * Non-blank text clears old suggestions, cancels any unfinished lookup and starts a fresh
 * SuggestionTask on the text, so only the latest input is looked up. Any exception is logged and
 * swallowed, so an error in this path never propagates out of the text callback.
 */
package com.selvezo.cpcnet;

import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.selvezo.util.Logger;
import com.selvezo.util.NetUtils;

class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }


     public void afterTextChanged(Editable e) {
        Log.v("","afterTextChanged--------------------------------------------------");
        try {
            // Trimming makes whitespace-only input count as empty, so it shows history rather than
            // starting a lookup.
            if (e.toString().trim().equals("")) {
                
                // Edits that NetUtils.isRapidClick reports as rapid are skipped and do no work at
                // all.
                if (!NetUtils.isRapidClick()) {
                 
                    if (activity.suggestionTask != null && activity.suggestionTask.getStatus() != AsyncTask.Status.FINISHED) {
                        activity.suggestionTask.cancel(true);
                    activity.suggestionTask = null;
                        activity.suggestionRunning = false;
                    }
                    
                    activity.deleteImage.setVisibility(View.GONE);
                    
                    if (activity.searchHistory != null && !activity.searchHistory.isEmpty()
                            ) {
                        // Suggestions become a copy of history in the same order, so the popup
                        // lists the oldest search first.
                        if (!activity.suggestions.isEmpty()) {
                            activity.suggestions.clear();
                        }
                        int counts = activity.searchHistory.size();
                        for (int i = 0; i < counts; i++) {
                            activity.suggestions.add(activity.searchHistory.get(i));
                        }
                        if (!activity.suggestionPopup.isShowing()) {
                            activity.suggestionPopup.showAsDropDown(activity.searchInput, 0, 0);
                        }
                        // Removing the footer before adding it keeps the list from ever holding
                        // two copies of the clear-history footer.
                        if (activity.wordListView.getFooterViewsCount() > 0) {
                            activity.wordListView.removeFooterView(activity.footerClearView);
                        }
                        activity.wordListView.addFooterView(activity.footerClearView);
                        // The adapter is created once and then reused with notifyDataSetChanged,
                        // but it is set on the list on every pass.
                        if (activity.suggestionAdapter == null) {
                            activity.suggestionAdapter = activity.new SuggestionAdapter();
                        } else {
                            activity.suggestionAdapter.notifyDataSetChanged();
                        }
                        activity.wordListView.setAdapter(activity.suggestionAdapter); 
                    }
                }
            } else {
                if (!e.toString().trim().equals("")) {
                    if (!NetUtils.isRapidClick()) {
                        // Typing clears hasHistory, which SearchTouchListener requires before it
                        // shows history on a touch.
                        if (activity.hasHistory) {
                            activity.hasHistory = false;
                        }
                       
                        if (!activity.suggestions.isEmpty()) {
                            activity.suggestions.clear();
                        }
                     
                        if (activity.suggestionTask != null && activity.suggestionTask.getStatus() != AsyncTask.Status.FINISHED) {
                            activity.suggestionTask.cancel(true);
                            activity.suggestionRunning = false;
                            activity.suggestionTask = null;
                        }
                        // An AsyncTask can execute only once, so each edit needs a new
                        // SuggestionTask instance.
                        activity.suggestionTask = activity.new SuggestionTask();
                        activity.suggestionTask.execute(e.toString());
                    }
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            Logger.verboseWithTag("SearchActivity","联想词异常--------------------------------------------------");
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.v("","onTextChanged--------------------------------------------------");
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        Log.v("","beforeTextChanged--------------------------------------------------");
    }
}
