/*
 * Handles the skip button on the intro pages and ignores rapid repeat clicks. When the launching
 * intent's "help" extra equals "setting", the activity just finishes. Otherwise it starts
 * MainActivity, finishes, and records through PreferenceStore that the intro has been seen.
 */
package com.selvezo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selvezo.cpcnet.MainActivity;
import com.selvezo.util.NetUtils;
import com.selvezo.util.PreferenceStore;

class SkipClickListener implements View.OnClickListener {
	
	final IntroPagerAdapter introAdapter;
	
	SkipClickListener (IntroPagerAdapter introAdapter){
		this.introAdapter = introAdapter;
	}
	
	@Override
	public void onClick(View v) {
		if (NetUtils.isRapidClick()) {
			return;
		}
		introAdapter.intent = ((Activity) introAdapter.context).getIntent();
    	// Calling equals on the literal sends a missing (null) extra down the start-MainActivity
    	// path.
    	if("setting".equals(introAdapter.intent.getStringExtra("help"))){
    		((Activity) introAdapter.context).finish();
    	}else{
			Intent intent = new Intent(introAdapter.context, MainActivity.class);
			introAdapter.context.startActivity(intent);
			((Activity) introAdapter.context).finish();
			PreferenceStore.setIntroduce(introAdapter.context, true);
    	}
	}
}
