/*
 * Dismisses the host activity's showing newcomeOnePopup whenever the home fragment reports a
 * visibility change, whichever direction it is, unless PreferenceStore.isSecLoad returns true for
 * the activity.
 */
package com.selvezo.cpcnet;

import com.selvezo.util.PreferenceStore;

class DialogVisibilityListener implements HomePageFragment2.VisibilityListener{
	
	final HomePageFragment2 fragment;

	DialogVisibilityListener(HomePageFragment2 fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onVisibilityChanged(boolean isShow) {
		
		if(!PreferenceStore.isSecLoad(fragment.getActivity())){
			if(fragment.mainActivity.newcomeOnePopup!=null&&fragment.mainActivity.newcomeOnePopup.isShowing()){
			    fragment.mainActivity.newcomeOnePopup.dismiss();
			}
		}	
	}

}
