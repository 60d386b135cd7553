/*
 * On message 18, moves the player to the segment at chapterIndex: sets that position on
 * currentVideoInfo, loads the segment's URL into the video view, clears isExiting and drops
 * pending progress ticks. It then stores durationBefore and durationThrough of that index, which
 * the progress tick uses to offset positions and scale the buffer bar.
 */
package com.selvezo.cpcnet;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.selvezo.util.Logger;

class SegmentSwitchHandler extends Handler {

    final CntvPlayer player;

    SegmentSwitchHandler(CntvPlayer cntvPlayer) {
        this.player = cntvPlayer;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 18:
                Logger.infoWithTag("CntvPlayer", "第" + (player.chapterIndex - 1) + "段停止");
                player.currentVideoInfo.setPosition(player.chapterIndex);
                player.currentChapter = player.currentVideoInfo.currentSegment();
                // A segment without a URL leaves the previous videoUri in place.
                if (player.currentChapter != null && player.currentChapter.getUrl() != null) {
                    player.videoUri = Uri.parse(player.currentChapter.getUrl());
                }
                player.videoView.setVideoURI(player.videoUri);
                player.isExiting = false;
                Logger.infoWithTag("CntvPlayer", "第" + player.chapterIndex + "段开始");
                player.controlHandler.removeMessages(0);
                player.chapterStart = player.currentVideoInfo.durationBefore(player.chapterIndex);
                player.chapterDuration = player.currentVideoInfo.durationThrough(player.chapterIndex);
                break;
        }
    }
}
