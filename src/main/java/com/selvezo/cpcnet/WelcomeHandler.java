/*
 * Handler for WelcomeActivity messages. Code 1 creates a thread running WelcomeInitTask, stores it
 * in downloadThread and hands it to taskRunner. Other codes are ignored.
 */
package com.selvezo.cpcnet;

import android.os.Handler;
import android.os.Message;

class WelcomeHandler extends Handler {
    final WelcomeActivity activity;

    WelcomeHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what)
        {
        case 1:
            activity.downloadThread = new Thread(new WelcomeInitTask(this));
            activity.taskRunner.execute(activity.downloadThread);
            break;

        default:
            break;
        }
    }
}
