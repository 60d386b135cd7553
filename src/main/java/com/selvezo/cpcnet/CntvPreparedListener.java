/*
 * Runs when the player's media source is prepared and brings the player screen into its playing
 * state. For on-demand video it sets the progress range from the view's duration or from the video
 * info's count, and seeks to the selected position when the URI matches the stored CDN name or HLS
 * entries. It then starts playback or restores the paused position, hides the loading layout,
 * resets completion and error state, posts handler messages 9, 0 and 6, and ends the preparing
 * phase of whichever stats objects exist. It finishes by calling reportPlaying.
 */
package com.selvezo.cpcnet;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.media.tracker.model.StatEvent;
import com.media.tracker.model.StatEventBuilder;
import com.selvezo.util.Logger;

class CntvPreparedListener implements MediaPlayer.OnPreparedListener {
    final CntvPlayer player;

    CntvPreparedListener(CntvPlayer cntvPlayer) {
        this.player = cntvPlayer;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public void onPrepared(MediaPlayer mp) {
        this.player.isFirstLoad = false;
        this.player.isFirstLaunch = false;
        this.player.isActivityVisible = true;
        this.player.applyScreenMode(1);
        if (!this.player.isFirstLaunch) {
            this.player.hideControls();
        }
        if (!this.player.isLiveStream) {
            int Timeduration = this.player.videoView.getDuration();
            Logger.infoWithTag("CntvPlayer", "mVideoView.getDuration()-->" + Timeduration);
            if (this.player.currentVideoInfo != null && this.player.currentVideoInfo.getCount() > 0) {
                // The count is treated as seconds: a count of 90 gives a range of 90000 ms, which
                // replaces the duration the view reported.
                Timeduration = this.player.currentVideoInfo.getCount() * 1000;
            }
            Log.d("onCompletion", "" + Timeduration);
            this.player.progressBar.setMax(Timeduration);
            this.player.totalTimeText.setText(this.player.formatTime(Timeduration));
            String strVideoUri = this.player.videoUri.toString();
            Logger.infoWithTag("CntvPlayer", "urill===" + strVideoUri);
            String strCdnName = this.player.cdnName;
            Logger.infoWithTag("CntvPlayer", "his===" + strCdnName);
            // isSwitching is cleared here and set by the first matching rule below, and every rule
            // checks it first, so at most one of them seeks.
            this.player.isSwitching = false;
            if (this.player.videoUri != null && strCdnName != null) {
                // With isWifiRestricted set, three rules are tried in order: the full URI equals
                // the CDN name; the first two hlsParts entries equal those of hlsUrls; only the
                // first entries are equal.
                if (this.player.isWifiRestricted) {
                    if (!this.player.isSwitching && strVideoUri.equals(strCdnName)) {
                        this.player.isSwitching = true;
                        if (this.player.selectedPosition > 0) {
                            this.player.videoView.seekTo(this.player.selectedPosition);
                        }
                    }
                    if (!this.player.isSwitching && this.player.hlsParts[0].equals(this.player.hlsUrls[0]) && this.player.hlsParts[1].equals(this.player.hlsUrls[1])) {
                        this.player.isSwitching = true;
                        if (this.player.selectedPosition > 0) {
                            this.player.videoView.seekTo(this.player.selectedPosition);
                        }
                    }
                    if (!this.player.isSwitching && this.player.hlsParts[0].equals(this.player.hlsUrls[0])) {
                        this.player.isSwitching = true;
                        if (this.player.selectedPosition > 0) {
                            this.player.videoView.seekTo(this.player.selectedPosition);
                        }
                    }
                } else if (!this.player.isSwitching && strVideoUri.equals(strCdnName)) {
                    this.player.isSwitching = true;
                    if (this.player.selectedPosition > 0) {
                        this.player.videoView.seekTo(this.player.selectedPosition);
                    }
                }
            }
        } else {
            // Live streams reset the retry counter that CntvCompletionListener increments on each
            // ending.
            this.player.seekPosition = 0;
        }
        if (!this.player.resumeFromPause) {
            this.player.videoView.start();
            // A non-zero start point goes through getSectionOffset before the seek, then is set to
            // 0 so a later prepare does not seek there again.
            if (this.player.currentVideoInfo != null && this.player.currentVideoInfo.getStartPoint() != 0) {
                this.player.videoView.seekTo(this.player.currentVideoInfo.getSectionOffset(this.player.currentVideoInfo.getStartPoint()));
                this.player.currentVideoInfo.setStartPoint(0);
            }
        } else if (!this.player.isLiveStream) {
            this.player.videoView.seekTo(this.player.currentPosition);
            this.player.progressBar.setProgress(this.player.currentPosition);
        }
        this.player.playerLoadingLayout.setVisibility(View.GONE);
        this.player.playerLoadingLayout.removeAllViews();
        // Clearing this re-arms CntvCompletionListener for the new source.
        this.player.isPlaybackComplete = false;
        this.player.lastError = 0;
        this.player.controlHandler.sendEmptyMessage(9);
        this.player.showControls();
        this.player.cancelHideControls();
        this.player.scheduleHideControls();
        // Removing message 0 before posting keeps a single pending 0 message, due after 500 ms;
        // message 6 is handled the same way but sent at once.
        this.player.controlHandler.removeMessages(0);
        this.player.controlHandler.sendEmptyMessageDelayed(0, 500L);
        this.player.controlHandler.removeMessages(6);
        this.player.controlHandler.sendEmptyMessage(6);
        // Both stats objects get event code 850 with the flag false; only the video stats also
        // receive the accumulated duration.
        if (this.player.videoStats != null) {
            StatEvent statevent = new StatEvent();
            statevent.setEventCode(850);
            statevent.setFlag(false);
            statevent.videoDuration = this.player.accumulatedDuration;
            this.player.videoStats.endPreparing(true, statevent);
            Log.e("CntvPlayer", "VD统计选播++++++++++endPerparing+++++++++++++++++++++++++");
        }
        if (this.player.liveStats != null) {
            StatEventBuilder builder = new StatEventBuilder();
            builder.setEventCode(850);
            builder.setFlag(false);
            this.player.liveStats.endPreparing(true, builder);
            Log.e("CntvPlayer", "VD统计选播++++++++++endPerparing+++++++++++++++++++++++++");
        }
        this.player.reportPlaying();
    }
}
