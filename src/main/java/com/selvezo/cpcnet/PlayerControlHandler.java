/*
 * Handles the player's exit messages: 5 shows the exit text while exiting and then posts 8 to
 * backHandler, 8 starts the exit task, and 88 runs the back-press handling; other codes are
 * ignored.
 */
package com.selvezo.cpcnet;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PlayerControlHandler extends Handler {

    final CntvPlayer player;

    PlayerControlHandler(CntvPlayer cntvPlayer) {
        this.player = cntvPlayer;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 8:
                player.startExitTask();
                break;
            case 5:
                if (player.isExiting) {
                    player.exitTextLayout.setVisibility(View.VISIBLE);
                }
                player.backHandler.sendEmptyMessage(8);
                break;
            case 88:
                player.handleBackPress();
                break;
        }
    }
}
