/*
 * Animation listener that starts the WelcomeActivity download thread as soon as the animation
 * starts. Animation end and repeat events are ignored, so the download does not wait for the
 * animation to finish.
 */
package com.selvezo.cpcnet;

import android.view.animation.Animation;

class WelcomeAnimationListener implements android.view.animation.Animation.AnimationListener {
    final WelcomeActivity activity;

    WelcomeAnimationListener(WelcomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.startDownloadThread();
    }
}
