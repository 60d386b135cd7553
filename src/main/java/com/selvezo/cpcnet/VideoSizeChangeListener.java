/*
 * Copies the player's video size onto the VideoView, notifies its size listener, and fixes the
 * surface buffer to that size.
 */
package com.selvezo.cpcnet;

import android.media.MediaPlayer;

class VideoSizeChangeListener implements MediaPlayer.OnVideoSizeChangedListener {
	final VideoView videoView;
	
	VideoSizeChangeListener(VideoView vv) {
		videoView = vv;
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		videoView.videoWidth = mp.getVideoWidth();
		videoView.videoHeight = mp.getVideoHeight();
		if (videoView.sizeChangeListener != null) {
			videoView.sizeChangeListener.onSizeChanged();
		}
		// A zero width or height skips setFixedSize, leaving the surface size as it was.
		if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
			videoView.getHolder().setFixedSize(videoView.videoWidth, videoView.videoHeight);
		}
	}
}
