/*
 * Stores the latest buffering percentage on the VideoView and forwards it to the user listener, if
 * any, passing the view's own media player rather than the callback's argument.
 */
package com.selvezo.cpcnet;

import android.media.MediaPlayer;

class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
	final VideoView videoView;
	
	VideoBufferingListener(VideoView vv) {
		videoView = vv;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		videoView.currentBufferPercentage = percent;
		if (videoView.userBufferingListener != null) {
			videoView.userBufferingListener.onBufferingUpdate(videoView.mediaPlayer, percent);
		}
	}
}
