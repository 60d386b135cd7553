/*
 * Opens the video list screen for a tapped card. The card's tag holds the clip index plus one, so
 * a tag of 5 opens clip 4. The clip is sent to VideoListActivity as a serializable extra, with its
 * subtitle set to the category path and the category title passed alongside.
 */
package com.selvezo.cpcnet;

import com.analytics.agent.Analytics;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final CourseListFragment fragment;

    ItemClickListener(CourseListFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
      try {
        // 防止快速点击
        if (!com.selvezo.util.NetUtils.isRapidClick()) {
          // 找到被选中的某个item的位置
          int position = (Integer) v.getTag() - 1;
          Log.v("", "当前选中的视频课程是：" + position);
          // A tag beyond the current clip list is ignored, which can happen if the list was
          // replaced after the card was drawn.
          if (position > fragment.courseData.getClips().size() - 1) {
            return;
          }
          com.selvezo.model.Episode videoItem = fragment.courseData.getClips()
              .get(position);
          Analytics.onEvent(videoItem.getDesc(),
              fragment.courseTitle, "课程库", 0, fragment.activity);
          Intent intent = new Intent();
          intent.setClass(fragment.getActivity(),
              VideoListActivity.class);
          Bundle bundle = new Bundle();
          // The subtitle is changed on the shared clip object before it is put in the bundle.
          videoItem.setSubtitle("课程库" + "/" + fragment.courseTitle);
          bundle.putSerializable("videolist", videoItem);
          bundle.putString("fenleiming", fragment.courseTitle);
          intent.putExtras(bundle);
          fragment.getActivity().startActivity(intent);
        }
      } catch (Exception e) {
        e.printStackTrace();
        com.selvezo.util.Logger.errorWithTag("CourseListFg", "视频课程跳转失败："
            + e.getMessage());
      }
    }

  }
