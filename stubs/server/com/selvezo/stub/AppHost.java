/*
 * The start command's host: Robolectric starts the launcher activity with the stand-in servers
 * up, lets the app run on to the screens it opens, and prints and draws each one.
 * Run: mvn -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.selvezo.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.SurfaceView;
import android.widget.PopupWindow;

import com.pelvania.c2u.communication.AfmobiAidlService;
import com.pelvania.c2u.util.PreferenceUtil;
import com.selvezo.cpcnet.R;
import com.selvezo.cpcnet.SystemSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Native graphics mode makes views really draw, so the pictures that AppRunner.show saves hold the
 * rendered screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    /**
     * Walks the app in a fixed order: splash, main screen, tip and update prompt, left-menu
     * sections, search, right-menu entries, a home row and its player, then push. Each later step
     * skips its part when AppRunner.follow finds no new screen.
     */
    @Test
    public void run() throws Exception {
        ContentServer content = new ContentServer().start();
        try {
            // The stand-in announces a newer version, so the update check at the start has one to find.
            content.announceVersion(2);
            // Storage, stream length and Wi-Fi are set before the launcher activity is created, so
            // the app sees them from its first call.
            AppRunner.prepareDevice();
            Activity splash = AppRunner.start(AppRunner.launcherIntent());
            AppRunner.show("01-splash", splash);
            // Waits up to 15 s for the splash to ask for its next activity. Null means the splash
            // never moved on, so nothing below has a screen to work on.
            Activity main = AppRunner.follow(15000);
            if (main == null) {
                System.out.println("the app opened no screen after the splash");
                return;
            }
            AppRunner.settle(3000);
            AppRunner.show("02-main", main);
            firstTipAndUpdate();
            MainScreen screen = new MainScreen(main);
            screen.openLeftMenu();
            AppRunner.show("03-left-menu", main);
            String[] sections = {"home", "phone-paper", "tv-column", "remote-education", "course-library"};
            // The loop runs from last to first, so the home section, index 0, is current when it
            // ends.
            for (int i = sections.length - 1; i >= 0; i--) {
                screen.section(i);
                AppRunner.settle(3000);
                AppRunner.show("04-section-" + sections[i], main);
            }
            // With home current, the right button's result is followed as a new activity. Section
            // 4 is chosen before the same button is shown as a menu on the main screen.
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
                // Each opened screen is closed before the next entry, so follow only catches the
                // activity this entry asked for.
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
                // No tap comes between the two follows, so this step runs only if the row's screen
                // starts another activity by itself within 5 s.
                Activity next = AppRunner.follow(5000);
                if (next != null) {
                    // Robolectric never creates the surface itself, so its callbacks are fired
                    // here before the player settles.
                    AppRunner.showSurface((SurfaceView) next.findViewById(R.id.video_view));
                    AppRunner.settle(3000);
                    AppRunner.show("08-player", next);
                    AppRunner.close(next);
                }
            }
            push(main);
        } finally {
            System.out.println("content requests: " + content.requests);
            content.stop();
        }
    }

    /** Shows the first launch's tip and taps it away, which starts the update check; shows what it finds. */
    private static void firstTipAndUpdate() {
        // The application's latest popup window is taken as the tip. If there is none, or it is
        // already hidden, the update check is never reached.
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (tip == null || !tip.isShowing()) {
            System.out.println("no first-launch tip showed");
            return;
        }
        AppRunner.show("02-first-tip", "PopupWindow", tip.getContentView().getRootView());
        // The update check starts when the tip's mark is tapped. The dialog read next is the one
        // it raised, expected because version 2 was announced.
        AppRunner.tap(tip.getContentView().findViewById(R.id.cehuaMark));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        if (prompt == null || !prompt.isShowing()) {
            System.out.println("update check: no newer version");
            return;
        }
        AppRunner.show("02-update-prompt", "AlertDialog", prompt.getWindow().getDecorView());
        AppRunner.tap(prompt.getButton(DialogInterface.BUTTON_NEGATIVE));
    }

    /** Turns the news switch on in the settings, then has the push stand-in send a message. */
    private static void push(Activity main) throws Exception {
        PushServer push = new PushServer().start();
        try {
            PreferenceUtil.setServerIp("127.0.0.1");
            // Must come before the settings screen, so that the app's bindService reaches a real
            // binder.
            AppRunner.bindable(AfmobiAidlService.class);
            Activity settings = AppRunner.start(new Intent(main, SystemSetActivity.class));
            AppRunner.tap(settings.findViewById(R.id.news));
            // The extra 500 ms lets the ordered registration broadcast be delivered before the
            // message is sent, as AppRunner.registered explains.
            AppRunner.settle(10000, () -> push.bindings.containsKey("cpcnet") && AppRunner.registered());
            AppRunner.settle(500);
            System.out.println("push devices: " + push.devices + ", bindings: " + push.bindings);
            push.send("cpcnet", "{\"id\":\"1\",\"aps\":{\"alert\":\"新课程上线\"},\"url\":\"VIDE1002\"}");
            NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
            if (AppRunner.settle(10000, () -> !shadowOf(manager).getAllNotifications().isEmpty())) {
                Notification note = shadowOf(manager).getAllNotifications().get(0);
                System.out.println("notification: " + note.extras.get(Notification.EXTRA_TEXT) + ", acks: " + push.acks);
                // Starting the notification's saved intent plays the user's tap on it.
                AppRunner.start(shadowOf(note.contentIntent).getSavedIntent());
                Activity player = AppRunner.follow(5000);
                if (player != null) {
                    AppRunner.settle(2000);
                    AppRunner.show("09-push-player", player);
                }
            }
        } finally {
            push.stop();
        }
    }
}
