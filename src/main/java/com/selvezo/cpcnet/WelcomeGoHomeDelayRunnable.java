package com.selvezo.cpcnet;

/**
 * Posted 2000 ms after code -1 and repeats the immediate checkVersionAndEnter call.
 */
class WelcomeGoHomeDelayRunnable implements Runnable {
    final WelcomeResultHandler owner;

    WelcomeGoHomeDelayRunnable(WelcomeResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.checkVersionAndEnter();
    }
}
