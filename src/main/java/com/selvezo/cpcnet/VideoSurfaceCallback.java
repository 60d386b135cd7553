/*
 * Ties the surface lifecycle to VideoView. Creation stores the holder and opens the video. A size
 * change records the surface size and may start playback. Destruction clears the holder, hides the
 * controller and releases the player.
 */
package com.selvezo.cpcnet;

import android.view.SurfaceHolder;

class VideoSurfaceCallback implements SurfaceHolder.Callback {
    final VideoView videoView;

    VideoSurfaceCallback(VideoView videoview) {
        videoView = videoview;
    }

    /**
     * Playback starts only when targetState is STATE_PLAYING and the new surface size equals the
     * video size. A pending seekWhenPrepared is applied before start().
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        boolean startNow = true;
        // The size is stored before the checks, so it is kept even when playback does not start.
        videoView.surfaceWidth = width;
        videoView.surfaceHeight = height;
        if(videoView.targetState != VideoView.STATE_PLAYING)
            startNow = false;
        // For example, a 640x360 video on a 640x360 surface passes, but a 640x480 surface does
        // not.
        if(videoView.videoWidth != width || videoView.videoHeight != height)
            startNow = false;
        if(videoView.mediaPlayer != null && startNow)
        {
            if(videoView.seekWhenPrepared != 0)
                videoView.seekTo(videoView.seekWhenPrepared);
            videoView.start();
            if(videoView.mediaController != null)
                videoView.mediaController.show();
        }
    }

    public void surfaceCreated(SurfaceHolder holder) {
        videoView.surfaceHolder = holder;
        videoView.openVideo();
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // The holder is cleared before the release, so no further drawing targets the destroyed
        // surface.
        videoView.surfaceHolder = null;
        if(videoView.mediaController != null)
            videoView.mediaController.hide();
        videoView.releaseResources(true);
    }
}
