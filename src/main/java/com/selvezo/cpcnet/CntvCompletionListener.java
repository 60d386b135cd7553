/*
 * Handles the end of playback for the player screen. For on-demand video it acts once per
 * playback: it saves a zero resume position and the finished URI to the player's preferences, then
 * calls showErrorDialog, moves to the next chapter, plays the next video or calls finish(). For
 * live streams it counts endings in the player's seekPosition and schedules message 14 two seconds
 * later while the count is at most 3.
 */
package com.selvezo.cpcnet;

import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.selvezo.util.Logger;

class CntvCompletionListener implements MediaPlayer.OnCompletionListener {
    final CntvPlayer player;

    CntvCompletionListener(CntvPlayer cntvPlayer) {
        this.player = cntvPlayer;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public void onCompletion(MediaPlayer mp) {
        if (!this.player.isLiveStream) {
            // isPlaybackComplete keeps the same completion from being handled twice;
            // CntvPreparedListener clears it when the next source is prepared.
            if (!this.player.isPlaybackComplete) {
                this.player.isPlaybackComplete = true;
                Logger.infoWithTag("CntvPlayer", "onCompletion()===============+isOnCompletion");
                this.player.isActivityVisible = false;
                if (this.player.videoUri != null) {
                    SharedPreferences.Editor editor = this.player.prefs != null ? this.player.prefs.edit() : null;
                    if (editor != null) {
                        editor.putInt("CurrentPosition", 0);
                        if (this.player.videoUri != null) {
                            editor.putString("histroyUri", this.player.videoUri.toString());
                        }
                        editor.commit();
                    }
                    if (this.player.hasUri) {
                        this.player.showErrorDialog();
                    } else if (!this.player.playNextChapter()) {
                        if (!this.player.isBuffering) {
                            this.player.playNextVideo();
                            return;
                        }
                        this.player.finish();
                    }
                }
            }
        } else {
            // live stream ended: retry a limited number of times
            this.player.seekPosition++;
            // Example: endings 1 to 3 each schedule a retry, and the fourth raises the count to 4
            // and schedules nothing; CntvPreparedListener sets the count back to 0 when a live
            // stream prepares.
            if (this.player.seekPosition <= 3) {
                this.player.controlHandler.sendEmptyMessageDelayed(14, 2000L);
            }
        }
    }
}
