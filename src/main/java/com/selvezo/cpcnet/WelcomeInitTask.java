/*
 * Downloads a bitmap from the activity's tempPath through ImageCache, and saves it under
 * applyNewBgKey when it is not null. tempPath is read when run, so it must be set first. Failures
 * are only printed.
 */
package com.selvezo.cpcnet;

import com.selvezo.util.AppConfig;
import com.selvezo.util.ImageCache;

class WelcomeInitTask implements Runnable {
    final WelcomeHandler owner;

    WelcomeInitTask(WelcomeHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            owner.activity.splashManager = new ImageCache(
                    owner.activity.tempPath, owner.activity);
            owner.activity.logoBitmap = owner.activity.splashManager.downloadBitmap();
            if(owner.activity.logoBitmap != null) {
                owner.activity.splashManager.saveBitmap(
                        owner.activity.logoBitmap, AppConfig.applyNewBgKey);
            }
        } catch(Exception e) {
        e.printStackTrace();
        }
    }
}
