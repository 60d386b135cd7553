/*
 * The start command's host: Robolectric starts the launcher activity with the stand-in servers
 * up, lets the app run on to the screens it opens, and prints and draws each one.
 * Run: mvn -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.selvezo.stub;

import android.app.Activity;
import android.view.SurfaceView;

import com.selvezo.cpcnet.R;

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
            MainScreen screen = new MainScreen(main);
            screen.openLeftMenu();
            AppRunner.show("03-left-menu", main);
            String[] sections = {"home", "phone-paper", "tv-column", "remote-education", "course-library"};
            for (int i = sections.length - 1; i >= 0; i--) {
                screen.section(i);
                AppRunner.settle(3000);
                AppRunner.show("04-section-" + sections[i], main);
            }
            screen.tapRightButton();
            Activity search = AppRunner.follow(3000);
            if (search != null) {
                AppRunner.settle(2000);
                AppRunner.show("05-search", search);
                AppRunner.close(search);
            }
            screen.section(4);
            screen.tapRightButton();
            AppRunner.show("05-right-menu", main);
            String[] entries = {"favourites", "history", "cover", "settings", "app-recommend"};
            for (int i = 0; i < entries.length; i++) {
                screen.rightMenuEntry(i);
                Activity opened = AppRunner.follow(5000);
                if (opened != null) {
                    AppRunner.settle(2000);
                    AppRunner.show("06-" + entries[i], opened);
                    AppRunner.close(opened);
                }
            }
            screen.section(0);
            screen.homeRow(2);
            Activity row = AppRunner.follow(5000);
            if (row != null) {
                AppRunner.settle(3000);
                AppRunner.show("07-home-row", row);
                Activity next = AppRunner.follow(5000);
                if (next != null) {
                    AppRunner.showSurface((SurfaceView) next.findViewById(R.id.video_view));
                    AppRunner.settle(3000);
                    AppRunner.show("08-player", next);
                }
            }
        } finally {
            System.out.println("content requests: " + content.requests);
            content.stop();
        }
    }
}
