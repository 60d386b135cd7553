/*
 * Closes the collection screen on click by finishing the CollectActivity it was given.
 */
package com.selvezo.cpcnet;

import android.view.View;

/**
 * 返回上一界面
 * 
 */
class BackClickListener implements View.OnClickListener {
	final CollectActivity collectActivity;

	BackClickListener(CollectActivity collectactivity) {
		collectActivity = collectactivity;
	}

	@Override
	public void onClick(View view) {
		collectActivity.finish();
	}
}
