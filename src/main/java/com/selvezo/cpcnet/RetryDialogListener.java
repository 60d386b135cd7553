/*
 * Handles OK on the network-unavailable dialog: it posts message 8 to backHandler and clears
 * isStatsStarted so a later network error can show the dialog again.
 */
package com.selvezo.cpcnet;

import android.content.DialogInterface;

class RetryDialogListener implements DialogInterface.OnClickListener {
    final PlaybackErrorListener owner;

    RetryDialogListener(PlaybackErrorListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.player.backHandler.sendEmptyMessage(8);
        this.owner.player.isStatsStarted = false;
    }
}
