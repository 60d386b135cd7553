/*
 * Writes the ready player's state into the owning VideoView's shared fields: state, pause and seek
 * abilities, and video size. The user's listener runs before the controller is enabled and before
 * any pending seek or start.
 */
package com.selvezo.cpcnet;

import android.media.MediaPlayer;

/**
 * Moves the view to prepared, applies a pending seek and a pending start, then tells the user's
 * listener.
 */
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final VideoView videoView;

	VideoPreparedListener(VideoView vv) {
		videoView = vv;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		videoView.currentState = VideoView.STATE_PREPARED;
		videoView.canPause = true;
		videoView.canSeekBackward = true;
		videoView.canSeekForward = true;
		if (videoView.userPreparedListener != null) {
			videoView.userPreparedListener.onPrepared(videoView.mediaPlayer);
		}
		if (videoView.mediaController != null) {
			videoView.mediaController.setEnabled(true);
		}
		videoView.videoWidth = mp.getVideoWidth();
		videoView.videoHeight = mp.getVideoHeight();
		// Zero means no pending seek, so a pending seek to 0 is skipped.
		if (videoView.seekWhenPrepared != 0) {
			videoView.seekTo(videoView.seekWhenPrepared);
		}
		// Starts only if the target state asked for playing while preparation ran.
		if (videoView.targetState == VideoView.STATE_PLAYING) {
			videoView.start();
		}
	}
}
