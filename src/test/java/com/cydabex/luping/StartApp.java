package com.cydabex.luping;

import android.app.Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.BackendServer;

/**
 * The program's start (README): starts the backend replacement, launches the app under Robolectric, prints
 * the screen it reaches with its texts and writes a screenshot. Not named *Test, so `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = new BackendServer(0).start();
        BackendTestCase.pointTheAppAt(server);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        AppHost host = new AppHost();
        Activity screen = host.start();
        System.out.println("APP: screen " + screen.getClass().getName());
        for (String text : host.texts()) {
            System.out.println("APP:   " + text);
        }
        String out = System.getProperty("app.screenshot", "target/screen.png");
        host.screenshot(out);
        System.out.println("APP: screenshot " + out);
    }
}
