/*
 * Touch handler on the search input that builds the suggestion popup lazily and toggles a history
 * dropdown. The first touch creates a non-focusable PopupWindow as wide as the input that closes
 * on outside touches. On each finger lift, while hasHistory is set and history is non-empty,
 * suggestions are refilled from history and the popup is shown or hidden in turn, tracked by
 * pendingFlag. Each path returns false, so the input still handles the touch itself.
 */
package com.selvezo.cpcnet;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

class SearchTouchListener implements View.OnTouchListener {
    final SearchActivity activity;

    SearchTouchListener(SearchActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        if (activity.suggestionPopup == null) {
            int width = activity.searchInput.getWidth();
            // -2 is LayoutParams.WRAP_CONTENT, so the popup height fits its rows while the width
            // is fixed at the input's current width.
            activity.suggestionPopup = new PopupWindow(activity.popupView, width, -2);
            activity.suggestionPopup.setOutsideTouchable(true);
            activity.suggestionPopup.setFocusable(false);
            activity.suggestionPopup.setBackgroundDrawable(new BitmapDrawable());
            activity.suggestionPopup.setAnimationStyle(R.style.PopupWindowAnimation);
            activity.suggestionPopup.setOnDismissListener(activity.popupDismissListener);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && activity.hasHistory && activity.searchHistory != null
                && !activity.searchHistory.isEmpty()) {
            int counts = activity.searchHistory.size();
            if (activity.suggestions != null && !activity.suggestions.isEmpty()) {
                activity.suggestions.clear();
            }
            for (int i = 0; i < counts; i++) {
                activity.suggestions.add(activity.searchHistory.get(i));
            }
            if (activity.wordListView.getFooterViewsCount() > 0) {
                activity.wordListView.removeFooterView(activity.footerClearView);
            }
            activity.wordListView.addFooterView(activity.footerClearView);
            if (activity.suggestionAdapter == null) {
                activity.suggestionAdapter = activity.new SuggestionAdapter();
                activity.wordListView.setAdapter(activity.suggestionAdapter);
            } else {
                activity.suggestionAdapter.notifyDataSetChanged();
            }

            // Example: with pendingFlag false, a lift shows the popup and sets it true; the next
            // lift dismisses it and sets it false.
            if (!activity.pendingFlag) {
                activity.suggestionPopup.showAsDropDown(activity.searchInput, 0, 0);
                activity.pendingFlag = true;
                return false;
            } else {
                activity.suggestionPopup.dismiss();
                activity.pendingFlag = false;
                return false;
            }

        }
        return false;
    }
}
