/*
 * Item click handler for the home list that opens a detail screen for the clicked entry. The list
 * position is shifted by two to index the listData entries, and the entry's type picks the target:
 * a Video opens PlayerActivity, an Episode opens VideoListActivity, and a PhonePaper opens
 * PhonePaperDetail. Each branch logs an analytics event and passes the entry as an intent extra;
 * any exception is logged instead of thrown.
 */
package com.selvezo.cpcnet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import com.analytics.agent.Analytics;
import com.selvezo.model.Episode;
import com.selvezo.model.PhonePaper;
import com.selvezo.model.Video;
import com.selvezo.util.NetUtils;
import com.selvezo.util.Logger;

class HomePageItemClickListener implements AdapterView.OnItemClickListener {

	HomePageItemClickListener(HomePageFragment2 homePageFragment2) {
		Mainfragment=homePageFragment2;
	}
	final HomePageFragment2 Mainfragment;
	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position,
			long arg3) {
		try {
			// Rapid repeated taps are ignored, so one burst of taps opens one screen.
			if(NetUtils.isRapidClick()){
				return ;
			}
			Object obeject;
			// Entries start at position 2: with 5 entries, position 2 maps to index 0 and position
			// 6 to index 4, while position 7 fails the bound check and returns. Positions below 2
			// give a negative index, and its exception lands in the catch.
			if (!Mainfragment.listData.getEntries().isEmpty()
					&& Mainfragment.listData.getEntries().size() > 0
					&& (position - 2) <= Mainfragment.listData.getEntries().size() - 1) {

				obeject = (Mainfragment.listData.getEntries().get(position - 2));
			} else {
				return;
			}
			if (obeject instanceof Video && obeject != null) {
				Intent mIntent = new Intent(Mainfragment.getActivity(),
						PlayerActivity.class);

				Video video = (Video) obeject;
				Analytics.onEvent(video.getTitle(),
						"列表推荐", "推荐页", 0, Mainfragment.mainActivity);
				// The flag and path are set on the shared list entry itself before it is
				// serialized into the intent.
				video.setFlag(0);
				video.setVdPath("推荐");

				mIntent.putExtra("video", ((Video) video));
				Mainfragment.startActivity(mIntent);
			} else if (obeject instanceof Episode) {
				Intent intent = new Intent(Mainfragment.getActivity(),
						VideoListActivity.class);
				Episode episode = (Episode) obeject;
				Bundle extras = new Bundle();

				episode.setSubtitle("推荐");

				Analytics.onEvent(episode.getDesc(),
						"列表推荐", "推荐页", 0, Mainfragment.mainActivity);
				// The Episode goes in under the key videolist and its summary under fenleiming.
				extras.putSerializable("videolist", episode);// 传入episode对象
				extras.putString("fenleiming", episode.getSummary());

				intent.putExtras(extras);
				Mainfragment.startActivity(intent);
			} else if (obeject instanceof PhonePaper) {
				Intent intent = new Intent(Mainfragment.getActivity(),
						PhonePaperDetail.class);
				// Because this action is not pushAction, BackButtonListener on the detail screen
				// only finishes the activity when back is pressed.
				intent.setAction("phonePapgerFlag");
				Bundle extras = new Bundle();
				PhonePaper phonePaper = (PhonePaper) obeject;

				Analytics
						.onEvent(phonePaper.getTitle(), "列表推荐", "推荐页", 0, Mainfragment.mainActivity);
				extras.putSerializable("phonepaper", phonePaper);// 传入phonePaper对象

				intent.putExtras(extras);
				Mainfragment.startActivity(intent);

			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.verboseWithTag("HomePageFg", "首页更多列表跳转失败-------------------------------------");
		}

	}

}
