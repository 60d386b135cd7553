/*
 * On every loading state change, whatever the flag, dismisses the activity's newcomeOnePopup if it
 * is showing, unless PreferenceStore.isSecLoad is true.
 */
package com.selvezo.cpcnet;

import com.selvezo.util.PreferenceStore;

class HomeLoadingCallback implements HomeFragment.LoadingStateListener {
	final HomeFragment host;

	HomeLoadingCallback(HomeFragment fragment) {
		host = fragment;
	}

	@Override
	public void onStateChanged(boolean loading) {
		if (!(PreferenceStore.isSecLoad(host.getActivity()))) {
			if (host.mainActivity.newcomeOnePopup != null && host.mainActivity.newcomeOnePopup.isShowing()) {
				host.mainActivity.newcomeOnePopup.dismiss();
			}
		}
	}
}
