/*
 * Decides how the player reacts to a media player error. Once isSeeking is set, later callbacks
 * return at once. Otherwise the buffering overlay is hidden, the error code is stored, and the
 * path depends on whether a videoUri exists, whether the network is up, and how many errors have
 * been counted. Returning true marks the error as handled. The single false return, after a first
 * error on a working network, leaves the error unhandled for the media player.
 */
package com.selvezo.cpcnet;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.view.View;

import com.selvezo.util.AppUtils;
import com.selvezo.util.Logger;

class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    final CntvPlayer player;

    PlaybackErrorListener(CntvPlayer activity) {
        this.player = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (this.player.isSeeking) {
            return true;
        }
        // Set before any dialog appears, so a second error arriving meanwhile stops at the guard
        // above.
        this.player.isSeeking = true;
        this.player.isReady = true;
        if (this.player.bufferLayout != null) {
            this.player.bufferLayout.setVisibility(View.GONE);
        }
        this.player.errorCode = what;
        if (this.player.videoUri == null) {
            this.player.showErrorDialog();
            return true;
        } else if (AppUtils.isNetworkAvailable(this.player)) {
            Logger.infoWithTag("CntvPlayer", "---onError----fristBufferOk============" + this.player.lastError);
            Logger.errorWithTag("CntvPlayer", "onError: " + what + "," + extra);
            CntvPlayer cntvPlayer = this.player;
            // lastError counts failures on a working network: the first shows a one-off failure
            // dialog, and the second (lastError reaching 2) sends message 9 and shows the player's
            // own error dialog.
            cntvPlayer.lastError++;
            if (this.player.lastError >= 2) {
                this.player.controlHandler.sendEmptyMessage(9);
                this.player.showErrorDialog();
                return true;
            }
            // isPaused keeps the failure dialog from being built more than once.
            if (!this.player.isPaused) {
                this.player.errorDialogBuilder = new AlertDialog.Builder(this.player);
                this.player.errorDialogBuilder.setTitle("提示");
                this.player.errorDialogBuilder.setMessage("播放失败！");
                this.player.errorDialogBuilder.setPositiveButton("确 定", new ErrorOkDialogListener(this));
                this.player.errorDialogBuilder.show();
                this.player.isPaused = true;
            }
            return false;
        } else if (this.player.isStatsStarted) {
            return true;
        } else {
            // isStatsStarted stops network-unavailable dialogs from stacking; RetryDialogListener
            // clears it when the user confirms.
            this.player.isStatsStarted = true;
            this.player.errorDialogBuilder = new AlertDialog.Builder(this.player);
            this.player.errorDialogBuilder.setTitle("提示");
            this.player.errorDialogBuilder.setMessage("网络不可用，请检查网络");
            this.player.errorDialogBuilder.setPositiveButton("确 定", new RetryDialogListener(this));
            this.player.errorDialogBuilder.show();
            return true;
        }
    }
}
