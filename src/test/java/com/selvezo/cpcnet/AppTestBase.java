package com.selvezo.cpcnet;

import android.app.Activity;

import com.selvezo.stub.AppRunner;
import com.selvezo.stub.ContentServer;

import org.junit.After;
import org.junit.Before;

/** Starts the content stand-in and the device for each test, and the app from its launcher. */
public abstract class AppTestBase {
    protected ContentServer server;

    @Before
    public void startServer() throws Exception {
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
}
