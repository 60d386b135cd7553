/*
 * Opens PlayerActivity for the tapped video after copying onto it the list's category, subtitle,
 * length and search tag when there is one; the Video travels as a serializable extra under the key
 * video.
 */
package com.selvezo.cpcnet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selvezo.model.Video;

class VideoListItemClickListener implements AdapterView.OnItemClickListener {
	final VideoListActivity activity;
	
	VideoListItemClickListener(VideoListActivity act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		try {
			// paramInt indexes videoItems directly; any exception, such as an out-of-range index,
			// is only printed, and no player opens.
			Video video = activity.videoItems.get(paramInt);
			video.setTjType(activity.category);
			video.setVdPath(activity.videoList.getSubtitle());
			video.setLength(activity.videoList.getLength());
			if (activity.videoList.getSearchTag() != null) {
				video.setSearchTag(activity.videoList.getSearchTag());
			}
			Intent intent = new Intent(activity, PlayerActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("video", video);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
