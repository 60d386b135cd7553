/*
 * Puts the VideoView into its error state, hides the media controller and then offers the error to
 * the user's listener.
 */
package com.selvezo.cpcnet;

import android.media.MediaPlayer;

import com.selvezo.util.Logger;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
	final VideoView videoView;
	
	VideoErrorListener(VideoView vv) {
		videoView = vv;
	}

	@Override
	public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
		Logger.errorWithTag("VideoView", "Error: " + framework_err + "," + impl_err);
		// Both states become STATE_ERROR before anyone is notified.
		videoView.currentState = VideoView.STATE_ERROR;
		videoView.targetState = VideoView.STATE_ERROR;
		if (videoView.mediaController != null) {
			videoView.mediaController.hide();
		}
		if (videoView.userErrorListener != null) {
			// Every path returns true, so the player treats the error as handled and does not go
			// on to call its completion listener.
			if (videoView.userErrorListener.onError(videoView.mediaPlayer, framework_err, impl_err)) {
				return true;
			}
		}
		videoView.getWindowToken();
		return true;
	}
}
