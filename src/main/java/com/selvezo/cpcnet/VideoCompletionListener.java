/*
 * Writes straight into the package-visible state fields of the VideoView it is built with, and
 * passes the user's listener the view's mediaPlayer field rather than the mp argument.
 */
package com.selvezo.cpcnet;

import android.media.MediaPlayer;

/**
 * Marks playback completed, hides the controller and tells the user's listener.
 */
class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoView videoView;

	VideoCompletionListener(VideoView vv) {
		videoView = vv;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		videoView.currentState = VideoView.STATE_PLAYBACK_COMPLETED;
		// With the target also completed, VideoPreparedListener's start step, which needs a
		// playing target, is skipped.
		videoView.targetState = VideoView.STATE_PLAYBACK_COMPLETED;
		if (videoView.mediaController != null) {
			videoView.mediaController.hide();
		}
		if (videoView.userCompletionListener != null) {
			videoView.userCompletionListener.onCompletion(videoView.mediaPlayer);
		}
	}
}
