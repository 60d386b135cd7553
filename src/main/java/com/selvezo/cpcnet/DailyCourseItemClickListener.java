/*
 * Starts video playback for a tapped row of the daily course list. The Video is read by position
 * from the fragment's videoListHolder, the same list DailyAdapter is built on. The tap is ignored
 * when that list is null or empty, or when NetUtils reports a rapid repeat click; any exception is
 * caught and logged.
 */
package com.selvezo.cpcnet;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selvezo.model.Video;
import com.selvezo.util.Logger;
import com.selvezo.util.NetUtils;
import com.analytics.agent.Analytics;

class DailyCourseItemClickListener implements AdapterView.OnItemClickListener {

	final RemoteDailyCourseFragment controller;

	DailyCourseItemClickListener(
			RemoteDailyCourseFragment remoteDailyCourseFragment) {
		this.controller = remoteDailyCourseFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long id) {

		try {
			if (!NetUtils.isRapidClick()) {
				Intent intent;
				if (controller.videoListHolder.getVideos() != null
						&& controller.videoListHolder.getVideos().size() > 0) {
					intent = new Intent(controller.getActivity(),
							PlayerActivity.class);
					Video video = controller.videoListHolder.getVideos().get(
							position);
					video.setVdPath("远程教育/当日课程");
					video.setTjType("远程教育");
					// The analytics label joins the title and the selected yyyyMMdd date with an
					// underscore. Path, type and flag are set on the Video object held in the list
					// itself, so that list entry keeps these values after the intent is sent.
					Analytics.onEvent(video.getTitle() + "_" + controller.selectedDate,
							"当日课程", "远程教育", 0, controller.activity);
					video.setFlag(0);
					intent.putExtra("video", video);
					controller.startActivity(intent);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.errorWithTag("RemoteDailyCeFg", "今日课程跳转失败----------------------------------------------");
		}

	}

}
