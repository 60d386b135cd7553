/*
 * Opens the video list for a tapped course card, passing the clip and the category title in the
 * intent extras.
 */
package com.selvezo.cpcnet;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.analytics.agent.Analytics;
import com.selvezo.model.Episode;
import com.selvezo.util.Logger;
import com.selvezo.util.NetUtils;

class ItemClickListener2 implements View.OnClickListener {

	final CourseListFragment2 owner;

	ItemClickListener2(CourseListFragment2 inst) {
		owner = inst;
	}

	@Override
	public void onClick(final View view) {
		try {
			// Rapid repeated taps are ignored.
			if (!NetUtils.isRapidClick()) {
				// The card's tag is its clip index plus one, set in addItemView, so one is
				// subtracted. Indexes past the end of the list are skipped.
				int index = (Integer) view.getTag();
				index = index - 1;
				Log.v("", "当前选中的视频课程是：" + index);
				if (index <= owner.courseList.getClips().size() - 1) {
					Episode item = owner.courseList.getClips().get(index);
					Analytics.onEvent(item.getDesc(), owner.categoryTitle, "课程库", 0, owner.activity);
					Intent intent = new Intent();
					intent.setClass(owner.getActivity(), VideoListActivity.class);
					Bundle b = new Bundle();
					// The clip itself is changed before it is put in the Bundle.
					item.setSubtitle("课程库/" + owner.categoryTitle);
					b.putSerializable("videolist", item);
					b.putString("fenleiming", owner.categoryTitle);
					intent.putExtras(b);
					owner.getActivity().startActivity(intent);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.errorWithTag("CourseListFg", "视频课程跳转失败：" + e.getMessage());
		}
	}

}
