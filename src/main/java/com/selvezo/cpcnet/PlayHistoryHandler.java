/*
 * Updates the play-history screen after loading. Code 0 shows the loaded list and the right
 * button, or the no-history image when the list is empty; -1 shows the image and a tip. Any
 * message closes the loading dialog.
 */
package com.selvezo.cpcnet;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PlayHistoryHandler extends Handler{

	final PlayHistoryActivity activity;

	PlayHistoryHandler(PlayHistoryActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			break;
		case 0:
			if(!activity.historyList.isEmpty()){
				// With editMode true, PlayHistoryItemClickListener opens an entry on tap instead
				// of toggling its checkbox.
				activity.editMode = true;
				activity.rightButton.setVisibility(View.VISIBLE);
				activity.historyAdapter = new com.selvezo.adapter.PlayHistoryAdapter(activity, activity.historyList);	
				activity.historyListView.setAdapter(activity.historyAdapter);	
			}else{
				activity.rightButton.setVisibility(View.GONE);
				activity.noNetworkImage.setVisibility(View.VISIBLE);
				activity.noNetworkImage.setImageBitmap(com.selvezo.util.BitmapUtil.decodeResourceScaled(R.drawable.no_his, activity));
			}

			break;
		case -1:
			activity.rightButton.setVisibility(View.GONE);
			// On failure, the image is made visible without a new bitmap, so it shows whatever it
			// held before.
			activity.noNetworkImage.setVisibility(View.VISIBLE);
			activity.tipDialog.show("加载失败!");
			break;
		}

		if(activity.loadingDialog.isShowing()){
			activity.loadingDialog.dismiss();
		}
	}
}
