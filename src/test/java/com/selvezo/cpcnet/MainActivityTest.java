/*
 * Robolectric tests of the main screen from launch: the splash leading to home, the side menus,
 * state restored after recreation, row layout and player start, the update download, and a launch
 * with the server down. Each test runs against a fresh content server with the app's cache folder
 * deleted.
 */
package com.selvezo.cpcnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selvezo.stub.AppRunner;
import com.selvezo.stub.MainScreen;
import com.selvezo.util.AppConfig;
import com.selvezo.util.AppUpdater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    @Test
    public void splashLeadsToHomeChannelsAndTheMenusOpenTheirScreens() {
        MainActivity main = launchToMain();
        assertNotNull(main);
        // Home must show the 要闻 tab and must already have requested home_tab1's data.
        assertTrue(AppRunner.texts(main.getWindow().getDecorView()).contains("要闻"));
        assertTrue(server.requests.toString().contains("dataurl=home_tab1"));

        MainScreen screen = new MainScreen(main);
        screen.openLeftMenu();
        screen.section(2);
        AppRunner.settle(2000);
        assertTrue(main.currentFragment instanceof TvColumnFragment);

        // The right button opens the right menu, whose first entry starts CollectActivity.
        screen.tapRightButton();
        screen.rightMenuEntry(0);
        Intent opened = AppRunner.nextStarted();
        assertEquals(CollectActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aRecreatedMainScreenShowsItsPageAndSwitchesToAnother() {
        MainActivity main = openSection(2);
        android.os.Bundle saved = new android.os.Bundle();
        // The saved bundle seeds a new MainActivity, which must show the restored TvColumnFragment
        // with the news fragment not visible.
        main.onSaveInstanceState(saved);

        MainActivity again = org.robolectric.Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(saved).get();
        AppRunner.settle(2000);
        assertTrue(again.currentFragment instanceof TvColumnFragment);
        assertTrue(again.currentFragment.isVisible() && !again.newsFragment.isVisible());
        MainScreen screen = new MainScreen(again);
        screen.openLeftMenu();
        // Switching afterwards must show RemoteEducationFragment while the settings fragment stays
        // hidden.
        screen.section(3);
        AppRunner.settle(2000);
        assertTrue(again.currentFragment instanceof RemoteEducationFragment);
        assertTrue(again.currentFragment.isVisible() && !again.settingFragment.isVisible());
    }

    @Test
    public void homeRowOpensThePlayer() {
        MainActivity main = launchToMain();
        ListView list = (ListView) main.findViewById(R.id.defineLv);
        ViewGroup.LayoutParams picture = list.getAdapter().getView(2, null, list).findViewById(R.id.videoPicImg).getLayoutParams();
        // The row picture keeps a 148:90 shape by integer math: a width of 296 gives a height of
        // 180.
        assertEquals(picture.width * 90 / 148, picture.height);
        new MainScreen(main).homeRow(2);
        Intent opened = AppRunner.nextStarted();
        assertEquals(PlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("VIDE1002", ((com.selvezo.model.Video) opened.getSerializableExtra("video")).getVideoId());
    }

    @Test
    public void dismissingTheFirstTipFindsTheNewerVersionDownloadsAndInstallsIt() throws Exception {
        // With version 7 announced, the first tip popup is up at launch, and tapping cehuaMark
        // must lead to the update prompt.
        server.announceVersion(7);
        MainActivity main = launchToMain();
        assertTrue(main.newcomeOnePopup.isShowing());
        AppRunner.tap(main.cehuaMark);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本更新", shadowOf(prompt).getTitle().toString());
        AppRunner.tap(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        // A one-element array holds the install intent, since the lambda cannot assign a local.
        Intent[] install = new Intent[1];
        AppRunner.settle(10000, () -> (install[0] = AppRunner.nextStarted()) != null);
        // Installing goes through an ACTION_VIEW intent with the package-archive type on the file
        // Uri of the downloaded apk, whose bytes must match what the server served.
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(AppConfig.applicationDir, AppUpdater.APK_NAME);
        assertEquals(Uri.fromFile(apk), install[0].getData());
        assertEquals("stand-in file /app/cpcnet.apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void noNetworkAndNoCacheShowsTheExitDialog() {
        // Stopping the server before launch, with the cache already deleted, leaves the splash
        // with no data: it must show a dialog, start nothing and stay open.
        server.stop();
        WelcomeActivity splash = (WelcomeActivity) AppRunner.start(AppRunner.launcherIntent());
        AppRunner.settle(4000);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(null, AppRunner.nextStarted());
        assertTrue(!splash.isFinishing());
    }
}
