/*
 * Handles taps on the big-picture pager pages. It reads the position tag set by BigPicAdapter,
 * sends an Analytics event and opens a screen chosen by the entry's type. A Video opens
 * PlayerActivity with the video as an extra, and an Episode opens VideoListActivity with the
 * episode and its summary in a bundle. A PhonePaper opens PhonePaperDetail with an action string
 * and the paper in a bundle. Taps with no tag or flagged by NetUtils as rapid are dropped.
 */
package com.selvezo.adapter;

import com.analytics.agent.Analytics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selvezo.cpcnet.PhonePaperDetail;
import com.selvezo.cpcnet.PlayerActivity;
import com.selvezo.cpcnet.VideoListActivity;
import com.selvezo.model.Episode;
import com.selvezo.model.PhonePaper;
import com.selvezo.model.Video;
import com.selvezo.util.Logger;
import com.selvezo.util.NetUtils;

class BigPicClickListener implements View.OnClickListener {
    final BigPicAdapter adapter;

    BigPicClickListener(BigPicAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getTag() == null) {
                return;
            }
            if (NetUtils.isRapidClick()) {
                return;
            }
            int position = (Integer) view.getTag();
            if (adapter.items.getValues().get(position) instanceof Video) {
                Video video = (Video) adapter.items.getValues().get(position);
                // This changes the Video object held in the shared items list, so the new path
                // stays on the entry after the click.
                video.setVdPath("推荐");
                Analytics.onEvent((video.getTitle()),
                        "大图推荐", "推荐页", 0, adapter.context);
                Intent intent = new Intent();
                intent.putExtra("video", video);
                intent.setClass(adapter.context, PlayerActivity.class);
                adapter.context.startActivity(intent);
            } else if (adapter.items.getValues().get(position) instanceof Episode) {
                Episode episode = (Episode) adapter.items.getValues().get(position);
                Analytics.onEvent((episode.getDesc()), "大图推荐", "推荐页", 0, adapter.context);
                Intent intent = new Intent();
                intent.setClass(adapter.context, VideoListActivity.class);
                Bundle bundle = new Bundle();
                // The episode's summary is sent as a separate fenleiming string next to the
                // serialized episode.
                bundle.putSerializable("videolist", episode);
                bundle.putString("fenleiming", episode.getSummary());
                intent.putExtras(bundle);
                adapter.context.startActivity(intent);
            } else if (adapter.items.getValues().get(position) instanceof PhonePaper) {
                PhonePaper paper = (PhonePaper) adapter.items.getValues().get(position);
                Analytics.onEvent((paper.getTitle()), "大图推荐", "推荐页", 0, adapter.context);
                Intent intent = new Intent();
                intent.setClass(adapter.context, PhonePaperDetail.class);
                intent.setAction("phonePapgerFlag");
                Bundle bundle = new Bundle();
                bundle.putSerializable("phonepaper", paper);
                intent.putExtras(bundle);
                adapter.context.startActivity(intent);
            }
        } catch (Exception e) {
            // Index, cast and launch failures are all caught here, so none of them propagates out
            // of onClick.
            e.printStackTrace();
            Logger.errorWithTag("",
                    "首页轮播图跳转失败" + "--------------------------------------");
        }
    }
}
