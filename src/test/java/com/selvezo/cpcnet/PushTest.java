/*
 * Robolectric test of push delivery through a local push server that the client is pointed at by
 * address. Enabling news in settings binds the app, the server then sends messages, and the test
 * checks the acknowledgement, the notification's target screen and that the sync broadcast reaches
 * no other app.
 */
package com.selvezo.cpcnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.pelvania.c2u.communication.AfmobiAidlService;
import com.pelvania.c2u.util.PreferenceUtil;
import com.selvezo.stub.AppRunner;
import com.selvezo.stub.PushServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTestBase {
    private PushServer push;

    @Before
    public void startPush() throws Exception {
        push = new PushServer().start();
        PreferenceUtil.setServerIp("127.0.0.1");
        // The push service must be bindable under Robolectric before the settings screen tries to
        // bind it.
        AppRunner.bindable(AfmobiAidlService.class);
    }

    @After
    public void stopPush() throws Exception {
        push.stop();
    }

    @Test
    public void messageReachesTheAppIsAcknowledgedAndItsNotificationOpensTheVideo() throws Exception {
        MainActivity main = launchToMain();
        SystemSetActivity settings = (SystemSetActivity) AppRunner.start(
                new Intent(main, SystemSetActivity.class));
        // Enabling news starts registration; the wait ends once the server holds a binding for
        // cpcnet and the app reports itself registered, and exactly one device must be known.
        settings.findViewById(R.id.news).performClick();
        AppRunner.settle(10000, () -> push.bindings.containsKey("cpcnet") && AppRunner.registered());
        AppRunner.settle(500);
        assertEquals(1, push.devices.size());

        // Another installed app listening for the sync action learns nothing of the device.
        android.content.pm.PackageInfo other = new android.content.pm.PackageInfo();
        other.packageName = "com.example.other";
        shadowOf(main.getPackageManager()).installPackage(other);
        java.util.List<Intent> leaked = new java.util.ArrayList<>();
        // A receiver registered as another installed package for the sync action records any
        // broadcast it gets, and it must get none.
        main.createPackageContext("com.example.other", 0).registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                leaked.add(intent);
            }
        }, new android.content.IntentFilter("com.pelvania.c2u.sync.SYNC_PARAMS"), Context.RECEIVER_EXPORTED);
        // A message with a url yields an acknowledgement and a notification whose intent opens
        // PlayerActivity with action pushAction; starting that intent plays the video named by the
        // url.
        assertTrue(push.send("cpcnet", "{\"id\":\"7\",\"aps\":{\"alert\":\"新课程上线\"},\"url\":\"VIDE1002\"}"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        AppRunner.settle(10000, () -> !shadowOf(manager).getAllNotifications().isEmpty());
        assertTrue(!push.acks.isEmpty());
        assertTrue(leaked.isEmpty());
        Notification note = shadowOf(manager).getAllNotifications().get(0);
        Intent opened = shadowOf(note.contentIntent).getSavedIntent();
        assertEquals(PlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("pushAction", opened.getAction());

        AppRunner.start(opened);
        CntvPlayer player = (CntvPlayer) AppRunner.follow(5000);
        assertEquals("VIDE1002", player.currentVideo.getVideoId());

        // A message without a url opens the main screen.
        assertTrue(push.send("cpcnet", "{\"id\":\"8\",\"aps\":{\"alert\":\"学习提醒\"}}"));
        // A message with no url must lead to a notification that opens MainActivity instead;
        // settle's result is asserted so a timeout fails the test.
        assertTrue(AppRunner.settle(10000, () -> MainActivity.class.getName().equals(shadowOf(shadowOf(manager)
                .getAllNotifications().get(0).contentIntent).getSavedIntent().getComponent().getClassName())));
    }
}
