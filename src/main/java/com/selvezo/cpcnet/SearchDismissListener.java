/*
 * Dismiss listener for a popup; onDismiss is empty, so a dismissal changes no SearchActivity
 * state.
 */
package com.selvezo.cpcnet;

import android.widget.PopupWindow;

class SearchDismissListener implements PopupWindow.OnDismissListener {
    final SearchActivity activity;

    SearchDismissListener(SearchActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onDismiss() {
	}

}
