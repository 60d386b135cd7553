package com.selvezo.cpcnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selvezo.stub.AppRunner;
import com.selvezo.stub.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    @Test
    public void splashLeadsToHomeChannelsAndTheMenusOpenTheirScreens() {
        MainActivity main = launchToMain();
        assertNotNull(main);
        assertTrue(AppRunner.texts(main.getWindow().getDecorView()).contains("要闻"));
        assertTrue(server.requests.toString().contains("dataurl=home_tab1"));

        MainScreen screen = new MainScreen(main);
        screen.openLeftMenu();
        screen.section(2);
        AppRunner.settle(2000);
        assertTrue(main.currentFragment instanceof TvColumnFragment);

        screen.tapRightButton();
        screen.rightMenuEntry(0);
        Intent opened = AppRunner.nextStarted();
        assertEquals(CollectActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void homeRowOpensThePlayer() {
        MainActivity main = launchToMain();
        new MainScreen(main).homeRow(2);
        Intent opened = AppRunner.nextStarted();
        assertEquals(PlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("VIDE1002", ((com.selvezo.model.Video) opened.getSerializableExtra("video")).getVideoId());
    }

    @Test
    public void noNetworkAndNoCacheShowsTheExitDialog() {
        server.stop();
        WelcomeActivity splash = (WelcomeActivity) AppRunner.start(AppRunner.launcherIntent());
        AppRunner.settle(4000);
        assertNotNull(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(null, AppRunner.nextStarted());
        assertTrue(!splash.isFinishing());
    }
}
