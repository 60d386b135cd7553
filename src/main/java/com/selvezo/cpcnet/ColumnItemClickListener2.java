/*
 * Opens PlayerActivity for a tapped video. The video is tagged with its source and passed as the
 * serializable extra "video". The position check ignores taps outside the list. For example, with
 * 10 videos the footer row at position 10 fails 10 <= 9. Rapid repeat taps are skipped, and any
 * exception is only logged.
 */
package com.selvezo.cpcnet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selvezo.model.Video;
import com.selvezo.util.Logger;
import com.selvezo.util.NetUtils;

class ColumnItemClickListener2 implements android.widget.AdapterView.OnItemClickListener {
    final ColumnFragment owner;

    ColumnItemClickListener2(ColumnFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        try {
            if (!NetUtils.isRapidClick()) {
                if (!owner.column.getVideos().isEmpty()
                        && pos <= owner.column.getVideos().size() - 1) {
                    Video video = owner.column.getVideos().get(pos);
                    video.setVdPath("电视栏目");
                    video.setTjType("电视栏目");
                    Intent intent = new Intent(owner.getActivity(), PlayerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("video", video);
                    intent.putExtras(bundle);
                    owner.getActivity().startActivity(intent);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            Logger.errorWithTag("", "电视栏目跳转失败------------------------------");
        }
    }
};
