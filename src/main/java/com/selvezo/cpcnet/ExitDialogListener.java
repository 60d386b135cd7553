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
        // Push-launched playback opens MainActivity before finishing. Any other non-null action
        // also finishes, and a null action just finishes.
        if (this.player.playIntent.getAction() != null) {
            if ("pushAction".equals(this.player.playIntent.getAction())) {
                Intent it = new Intent(this.player, MainActivity.class);
                this.player.startActivity(it);
                this.player.finish();
                return;
            }
            this.player.finish();
            return;
        }
        this.player.finish();
    }
}
