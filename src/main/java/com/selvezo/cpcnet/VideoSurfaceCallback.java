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
    public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
        boolean flag = true;
        videoView.surfaceWidth = j;
        videoView.surfaceHeight = k;
        if(videoView.targetState != VideoView.STATE_PLAYING)
            flag = false;
        if(videoView.videoWidth != j || videoView.videoHeight != k)
            flag = false;
        if(videoView.mediaPlayer != null && flag)
        {
            if(videoView.seekWhenPrepared != 0)
                videoView.seekTo(videoView.seekWhenPrepared);
            videoView.start();
            if(videoView.mediaController != null)
                videoView.mediaController.show();
        }
    }

    /**
     * Every new surface reopens the video, with surfaceHolder already pointing at that surface.
     */
    public void surfaceCreated(SurfaceHolder surfaceholder) {
        videoView.surfaceHolder = surfaceholder;
        videoView.openVideo();
    }

    /**
     * The surface must not be used after this callback returns, so the holder is dropped and the
     * player resources are released.
     */
    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
        videoView.surfaceHolder = null;
        if(videoView.mediaController != null)
            videoView.mediaController.hide();
        videoView.releaseResources(true);
    }
}
