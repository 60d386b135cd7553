/*
 * Closes the player activity when a dialog button is clicked, checking the action of the stored
 * playIntent.
 */
package com.selvezo.cpcnet;

import android.content.DialogInterface;
import android.content.Intent;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final CntvPlayer player;

    ExitDialogListener(CntvPlayer activity) {
        this.player = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Push-launched playback opens MainActivity before finishing; any other launch just
        // finishes.
        if ("pushAction".equals(this.player.playIntent.getAction())) {
            Intent it = new Intent(this.player, MainActivity.class);
            this.player.startActivity(it);
        }
        // Called after startActivity, so the new activity is launched while this one still exists.
        this.player.finish();
    }
}
