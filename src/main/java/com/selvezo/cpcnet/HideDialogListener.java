/*
 * Dialog button handler that hides the player's error dialog, then sends message 8 to the back
 * handler.
 */
package com.selvezo.cpcnet;

import android.content.DialogInterface;

class HideDialogListener implements DialogInterface.OnClickListener {
    final CntvPlayer player;

    HideDialogListener(CntvPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.player.errorDialog.hide();
        this.player.backHandler.sendEmptyMessage(8);
        // The reference is cleared after hiding, so the player must create a new dialog before
        // this runs again.
        this.player.errorDialog = null;
    }
}
