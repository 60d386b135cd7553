package com.selvezo.cpcnet;

import android.app.Activity;

import com.selvezo.stub.AppRunner;
import com.selvezo.stub.ContentServer;
import com.selvezo.stub.MainScreen;
import com.selvezo.util.AppConfig;
import com.selvezo.util.FileUtil;

import org.junit.After;
import org.junit.Before;

import java.io.File;

/** Starts the content stand-in and the device for each test, and the app from its launcher. */
public abstract class AppTestBase {
    protected ContentServer server;

    @Before
    public void startServer() throws Exception {
        // The app's folders are static, so they outlive a test: each test starts without them.
        FileUtil.delete2(new File(AppConfig.CACHE_PATH));
        server = new ContentServer().start();
        AppRunner.prepareDevice();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Launches the app and follows it from the splash to the main screen. */
    protected MainActivity launchToMain() {
        AppRunner.start(AppRunner.launcherIntent());
        Activity main = AppRunner.follow(15000);
        AppRunner.settle(2000);
        return (MainActivity) main;
    }

    /** Launches the app to the main screen and picks a section in the left menu. */
    protected MainActivity openSection(int section) {
        MainActivity main = launchToMain();
        MainScreen screen = new MainScreen(main);
        screen.openLeftMenu();
        screen.section(section);
        AppRunner.settle(3000);
        return main;
    }

    /** The class of the next activity the app asked to start. */
    protected static String opened() {
        return AppRunner.nextStarted().getComponent().getClassName();
    }
}
