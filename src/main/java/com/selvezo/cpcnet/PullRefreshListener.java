/*
 * Forwards the list's pull-to-refresh callback to pullRefresh, which decides whether a load
 * starts.
 */
package com.selvezo.cpcnet;

import com.selvezo.view.SunzListView;

class PullRefreshListener implements SunzListView.OnRefreshListener {

    final HomePageFragment homePage;

    PullRefreshListener(HomePageFragment hm) {
        homePage = hm;
    }

    @Override
    public void onRefresh() {
        homePage.pullRefresh();
    }
}
