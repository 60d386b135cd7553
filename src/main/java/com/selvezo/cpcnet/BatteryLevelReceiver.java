/*
 * Receives battery broadcasts and stores the level, or 0 when the intent lacks it, on the player,
 * whose progress tick passes it to updateBattery.
 */
package com.selvezo.cpcnet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryLevelReceiver extends BroadcastReceiver {

    final CntvPlayer player;

    BatteryLevelReceiver(CntvPlayer cntvPlayer) {
        this.player = cntvPlayer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        player.retryCount = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
    }
}
