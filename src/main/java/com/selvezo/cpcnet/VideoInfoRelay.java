/*
 * Forwards MediaPlayer info events to the VideoView's userInfoListener when one is set. It always
 * returns false, so the info is reported as unhandled.
 */
package com.selvezo.cpcnet;

import android.media.MediaPlayer;

class VideoInfoRelay implements MediaPlayer.OnInfoListener {
    final VideoView videoView;

    VideoInfoRelay(VideoView videoview) {
        videoView = videoview;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if(videoView.userInfoListener != null)
            videoView.userInfoListener.onInfo(mp, what, extra);
        return false;
    }
}
