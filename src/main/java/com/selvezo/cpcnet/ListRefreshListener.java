/*
 * Passes the list's pull-to-refresh callback on to the fragment's onRefresh, which starts the
 * header and list reloads.
 */
package com.selvezo.cpcnet;

import com.selvezo.view.SunzListView;

class ListRefreshListener implements SunzListView.OnRefreshListener{
	
	final HomePageFragment2 fragment;

	ListRefreshListener(HomePageFragment2 fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onRefresh() {
		fragment.onRefresh();
	}

}
