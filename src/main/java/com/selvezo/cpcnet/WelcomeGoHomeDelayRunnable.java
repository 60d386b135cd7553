package com.selvezo.cpcnet;

/**
 * Posted with a 2000 ms delay for result code -2.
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
