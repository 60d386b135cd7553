/*
 * Receives the startup result codes on WelcomeActivity's behalf. It sets the application's enabled
 * flag and then runs the version check and entry, either at once or after a delay. Codes other
 * than 1, -1 and -2 are ignored.
 */
package com.selvezo.cpcnet;

import android.os.Handler;
import android.os.Message;

class WelcomeResultHandler extends Handler {
    final WelcomeActivity activity;

    WelcomeResultHandler(WelcomeActivity welcomeactivity) {
        activity = welcomeactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what)
        {
        // Code 1 enters at once, -1 and -2 enter after 2000 ms. Code 1 passes false to
        // setEnabled; the others pass true.
        case 1:
            ((CpcApplication)activity.getApplication()).setEnabled(false);
            activity.checkVersionAndEnter();
            break;

        case -1:
            ((CpcApplication)activity.getApplication()).setEnabled(true);
            (new Handler()).postDelayed(new WelcomeGoHomeRunnable(this), 2000L);
            break;

        case -2:
            ((CpcApplication)activity.getApplication()).setEnabled(true);
            (new Handler()).postDelayed(new WelcomeGoHomeDelayRunnable(this), 2000L);
            break;

        default:
            break;
        }
    }
}
