/*
 * Handles a tap on a history row. When editMode is true, a Video entry opens the paper detail
 * screen for tjType "ARTI" or the player otherwise, and other entry types are ignored. When
 * editMode is false, the tap toggles the row's checkbox and records its state by position in the
 * adapter's checked map.
 */
package com.selvezo.cpcnet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class PlayHistoryItemClickListener implements
		AdapterView.OnItemClickListener {
	final PlayHistoryActivity activity;

	PlayHistoryItemClickListener(PlayHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		try {
			if (this.activity.editMode) {
				if (!com.selvezo.util.NetUtils.isRapidClick()) {
					if (this.activity.historyList.size() > 0) {
						// Both intents are built up front; only the one matching the entry is
						// started.
						Intent intent = new Intent(this.activity,
								com.selvezo.cpcnet.PlayerActivity.class);
						Intent intent2 = new Intent(this.activity,
								com.selvezo.cpcnet.PhonePaperDetail.class);
						Object item = this.activity.historyList
								.get(position);
						if ((item instanceof com.selvezo.model.Video)) {
							com.selvezo.model.Video video = (com.selvezo.model.Video) item;
							// A null tjType throws here and is caught and logged below.
							if (video.getTjType().equals("ARTI")) {
								// The video's fields are copied into a PhonePaper, so the detail
								// screen gets the same "phonepaper" extra and action as from the
								// paper list.
								com.selvezo.model.PhonePaper phonePaper = new com.selvezo.model.PhonePaper();
								phonePaper.setId(video.getVideoId());
								phonePaper.setImg(video.getCover());
								phonePaper.setTitle(video.getTitle());
								phonePaper.setUrl(video.getUrl());
								
								intent2.setAction("phonePapgerFlag");
								
								Bundle bundle = new Bundle();
								bundle.putSerializable("phonepaper", phonePaper);
								intent2.putExtras(bundle);
								this.activity.startActivity(intent2);
								
							} else {
								// Sets the path label and clears the search flag before the video
								// is passed to the player.
								video.setVdPath("播放历史");
								video.setSearchFlag(false);
								intent.putExtra("video", video);
								this.activity.startActivity(intent);
							}

						}
					}
				}
			} else {
				// Relies on the row layout: a LinearLayout whose first child is a RelativeLayout,
				// whose third child is a LinearLayout holding the CheckBox first. Any other layout
				// fails a cast, which is caught below.
				LinearLayout mainLayout = (LinearLayout) view;
				LinearLayout childLayout = (LinearLayout) ((RelativeLayout) mainLayout
						.getChildAt(0)).getChildAt(2);
				CheckBox checkBox = (CheckBox) childLayout.getChildAt(0);				
				if(checkBox!=null){
					checkBox.toggle();		
					// The checked map is static on the adapter and keyed by list position; the
					// adapter is then told to redraw its rows.
					com.selvezo.adapter.PlayHistoryAdapter.getCheckedMap().put(position, checkBox.isChecked());
					this.activity.historyAdapter.notifyDataSetChanged();	
				}
				
				
			}

		} catch (Exception e) {
			e.printStackTrace();
			com.selvezo.util.Logger.errorWithTag("", "播放历史跳转异常-------------------------------");
		}
	}
}
