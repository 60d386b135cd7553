/*
 * Opens the player for a tapped episode, passing the Video as a serializable extra after tagging
 * it with the TV-column path and type. Rapid repeat taps are ignored, and any exception is logged
 * instead of thrown.
 */
package com.selvezo.cpcnet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selvezo.model.Video;
import com.selvezo.util.Logger;
import com.selvezo.util.NetUtils;

class ItemClickListener3 implements AdapterView.OnItemClickListener {
	final TvColumnFragment fragment;

	ItemClickListener3(TvColumnFragment tvColumnFragment) {
		fragment = tvColumnFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			if (!NetUtils.isRapidClick()) {
				// Positions past the last video are ignored, such as the footer row shown while a
				// page loads.
				if (!fragment.columnInfo.getVideos().isEmpty()
						&& position <= fragment.columnInfo.getVideos().size() - 1) {
					Video video = fragment.columnInfo.getVideos().get(position);
					video.setVdPath("电视栏目");
					video.setTjType("电视栏目");
					Intent intent = new Intent(fragment.getActivity(),
							PlayerActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("video", video);
					intent.putExtras(bundle);
					fragment.getActivity().startActivity(intent);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.errorWithTag("", "电视栏目跳转失败------------------------------");
		}
	}

}
