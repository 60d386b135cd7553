/*
 * The start command's host: Robolectric starts the launcher activity with the stand-in servers
 * up, lets the app run on to the screens it opens, and prints and draws each one.
 * Run: mvn -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.selvezo.stub;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws Exception {
        ContentServer content = new ContentServer().start();
        try {
            AppRunner.prepareDevice();
            Activity splash = AppRunner.start(AppRunner.launcherIntent());
            AppRunner.show("01-splash", splash);
            Activity main = AppRunner.follow(15000);
            if (main == null) {
                System.out.println("the app opened no screen after the splash");
                return;
            }
            AppRunner.settle(3000);
            AppRunner.show("02-main", main);
        } finally {
            System.out.println("content requests: " + content.requests);
            content.stop();
        }
    }
}
