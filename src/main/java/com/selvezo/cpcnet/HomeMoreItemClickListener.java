/*
 * Opens the detail screen for a tapped home list row. Rapid repeat clicks are ignored, then the
 * row position is mapped to an entry of the fragment's list data and the entry's type picks the
 * target activity: a player for Video, a video list for Episode, a paper detail for PhonePaper.
 * Each path logs an analytics event before starting the activity; any exception is printed and
 * logged and the tap does nothing.
 */
package com.selvezo.cpcnet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import com.analytics.agent.Analytics;
import com.selvezo.model.PhonePaper;
import com.selvezo.model.Video;
import com.selvezo.model.Episode;
import com.selvezo.util.NetUtils;
import com.selvezo.util.Logger;

class HomeMoreItemClickListener implements AdapterView.OnItemClickListener {
	final HomePageFragment fragment;

	HomeMoreItemClickListener(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			if (NetUtils.isRapidClick())
				return;
			if (!fragment.listData.getEntries().isEmpty() && fragment.listData.getEntries().size() > 0) {
				// Entries are indexed from position minus 2, so position 5 reads entry 3 and the
				// last entry sits at position size + 1.
				if (position - 2 <= fragment.listData.getEntries().size() - 1) {
					Object object = fragment.listData.getEntries().get(position - 2);
					if (object instanceof Video) {
						Intent videoIntent = new Intent(fragment.getActivity(), PlayerActivity.class);
						Video videoEntity = (Video) object;
						Analytics.onEvent(videoEntity.getTitle(), "列表推荐", "推荐页", 0, fragment.mainActivity);
						// Index 0 and the category are set on the entity before it is put into the
						// intent, so the player receives them with it.
						videoEntity.setIndex(0);
						videoEntity.setCategory("推荐");
						videoIntent.putExtra("video", videoEntity);
						fragment.startActivity(videoIntent);
					} else if (object instanceof Episode) {
						Intent programIntent = new Intent(fragment.getActivity(), VideoListActivity.class);
						Bundle bundle = new Bundle();
						Episode programEntity = (Episode) object;
						programEntity.setCategory("推荐");
						Analytics.onEvent(programEntity.getTitle(), "列表推荐", "推荐页", 0, fragment.mainActivity);
						bundle.putSerializable("videolist", programEntity);
						// The category just set is also passed on its own under fenleiming.
						bundle.putString("fenleiming", programEntity.getCategory());
						programIntent.putExtras(bundle);
						fragment.startActivity(programIntent);
					} else if (object instanceof PhonePaper) {
						Intent pintent = new Intent(fragment.getActivity(), PhonePaperDetail.class);// 进入报纸详情-
						pintent.setAction("phonePapgerFlag");
						Bundle paperbundle = new Bundle();
						PhonePaper entity = (PhonePaper) object;
						Analytics.onEvent(entity.getTitle(), "列表推荐", "推荐页", 0, fragment.mainActivity);
						paperbundle.putSerializable("phonepaper", entity);
						pintent.putExtras(paperbundle);
						fragment.startActivity(pintent);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.errorWithTag("HomePageFg", "首页更多列表跳转失败-------------------------------------");
		}
	}
}
