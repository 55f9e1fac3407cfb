/*
 * Test helpers that start the app through Lal_Splash against a running AdConfigServer, advance the
 * main looper through the splash's delay, and build each following screen from the intent its
 * predecessor started. Tests therefore meet the screens in launch order and with the lifecycle
 * that Robolectric's setup gives.
 */
package com.taltatia.casiocalculator2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import adconfig.AdConfigServer;

/**
 * Starts the app as Android would: Lal_Splash against the ad-configuration stand-in, then the
 * activity that it starts, and every screen after it from the intent that its caller starts.
 */
public class AppLauncher {

    /** Runs the splash until its configuration arrives; the splash is left before its timer. */
    public static Lal_Splash splash(AdConfigServer server) throws Exception {
        // Clearing the static configuration and both helpers' managers makes each splash start
        // from nothing, so state left over from an earlier test can't satisfy the wait.
        Lal_Splash.ads_array = null;
        InterstitialUtils.getSharedInstance().adsManager = null;
        FbInterstitialUtils.getSharedInstance().adsManager = null;
        // The request count is taken before the splash, so the check afterwards confirms exactly
        // one configuration request.
        final int before = server.getRequests();
        Lal_Splash splash = Robolectric.buildActivity(Lal_Splash.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Lal_Splash.ads_array != null;
            }
        });
        assertEquals(before + 1, server.getRequests());
        return splash;
    }

    /** The whole launch: the splash, its 2.5 s, and the calculator screen it opens. */
    public static Lal_MainActivity launch(AdConfigServer server) throws Exception {
        Lal_Splash splash = splash(server);
        // Advancing the main looper by 2.5 s runs the splash's delayed start of the calculator
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(2500, TimeUnit.MILLISECONDS);
        return next(splash, Lal_MainActivity.class);
    }

    /** Opens the screen that the given one started last, checking that it is of that class. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        return open(from, expected).get();
    }

    /** The same, keeping the controller that takes the screen through its lifecycle. */
    public static <T extends Activity> ActivityController<T> open(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with the intent in the message when no screen was started or a different class
        // was.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        // setup() takes the new screen through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** Lets the main looper run, and other threads work, until the condition holds (10 s). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // Polls every 20 ms and runs the main thread's queued tasks each time, so results posted
        // from other threads get delivered.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
