/*
 * Reports playback to the player activity once the media player says buffering has reached 100
 * percent and the video view is playing.
 */
package com.selvezo.cpcnet;

import android.media.MediaPlayer;

class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {
    final CntvPlayer player;

    BufferingUpdateListener(CntvPlayer activity) {
        this.player = activity;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (percent >= 100 && this.player.videoView.isPlaying()) {
            this.player.reportPlaying();
        }
    }
}
