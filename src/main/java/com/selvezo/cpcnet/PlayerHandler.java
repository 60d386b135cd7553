/*
 * Reacts to a single message code on the looper of the thread that creates it: what 1 makes
 * tabScrollView visible, and every other code is ignored.
 */
package com.selvezo.cpcnet;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PlayerHandler extends Handler {
    final CntvPlayer player;

    PlayerHandler(CntvPlayer activity) {
        this.player = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.player.tabScrollView.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
