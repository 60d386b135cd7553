/*
 * Opens the video list screen for a tapped column in the remote-education grid. The tapped Episode
 * is taken from the fragment's columns list by position, so the grid's order must match that list.
 * Rapid repeat taps are ignored through NetUtils.isRapidClick, and any exception is caught and
 * logged instead of propagating.
 */
package com.selvezo.cpcnet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selvezo.model.Episode;
import com.selvezo.util.Logger;
import com.selvezo.util.NetUtils;
import com.analytics.agent.Analytics;

class ColumnItemClickListener implements AdapterView.OnItemClickListener {

    final RemoteColumnFragment controller;

    ColumnItemClickListener(RemoteColumnFragment fragment) {
        this.controller = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
        try {
            if (!NetUtils.isRapidClick()) {
                Episode episode = controller.columns.get(position);
                // Before launching, an analytics event is recorded with the episode description,
                // and the episode's subtitle is overwritten, so the target screen receives the
                // modified object.
                Analytics.onEvent(episode.getDesc(), "远教栏目", "远程教育", 0, controller.activity);
                Intent intent = new Intent();
                intent.setAction("remoteFlag");
                episode.setSubtitle("远程教育/远教栏目");
                intent.setClass(controller.getActivity(), VideoListActivity.class);
                Bundle myBundle = new Bundle();
                // The episode travels serialized under "videolist" with the category name under
                // "fenleiming", and the intent action is "remoteFlag"; any reader of these extras
                // must use the same keys.
                myBundle.putSerializable("videolist", episode);
                myBundle.putString("fenleiming", "远程教育");
                intent.putExtras(myBundle);
                controller.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.errorWithTag("", "远教栏目跳转失败-----------------------------------------------");
        }
    }
}
