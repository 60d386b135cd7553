/*
 * Runs on the serial pool for ScreenEventReceiver: the first screen-on or screen-off intent starts
 * the push service and disables the receiver, so this start happens once per enable. Other actions
 * are ignored.
 */
package com.pelvania.c2u.receiver;

import android.content.Intent;

import com.pelvania.c2u.service.PushService;

class ScreenEventTask implements Runnable {
    final ScreenEventReceiver receiver;

    private final Intent intent; // Given intent event

    ScreenEventTask(ScreenEventReceiver receiver, Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
    }
    @Override
    public void run() {
        if ((Intent.ACTION_SCREEN_OFF.equals(intent.getAction()))
                || (Intent.ACTION_SCREEN_ON.equals(intent.getAction()))) {

            PushService.startService("software updated");
            receiver.disableReceiver();
        }

    }

}
