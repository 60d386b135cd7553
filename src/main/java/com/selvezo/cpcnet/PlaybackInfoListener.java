/*
 * Tells the player when the media player starts buffering, and returns false so the info event is
 * not marked as handled.
 */
package com.selvezo.cpcnet;

import android.media.MediaPlayer;

class PlaybackInfoListener implements MediaPlayer.OnInfoListener {
    final CntvPlayer player;

    PlaybackInfoListener(CntvPlayer activity) {
        this.player = activity;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // 701: MEDIA_INFO_BUFFERING_START
        if (what == 701) {
            this.player.reportBuffering();
        }
        return false;
    }
}
