/*
 * Runnable whose only action is to start the WelcomeActivity download thread when run.
 */
package com.selvezo.cpcnet;

class WelcomeStartRunnable implements Runnable {
    final WelcomeActivity activity;

    WelcomeStartRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startDownloadThread();
    }
}
