/*
 * Posted by WelcomeResultHandler 2000 ms after code -1, and then runs the activity's version check
 * and entry.
 */
package com.selvezo.cpcnet;

class WelcomeGoHomeRunnable implements Runnable {
    final WelcomeResultHandler owner;

    WelcomeGoHomeRunnable(WelcomeResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.checkVersionAndEnter();
    }
}
