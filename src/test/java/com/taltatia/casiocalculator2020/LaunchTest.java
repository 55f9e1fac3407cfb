/*
 * Tests the app's start. Lal_Splash fetches the ads configuration through the JVM HTTP proxy that
 * AdConfigServer sets up, fills the static Lal_Splash.ads_array, and prepares one interstitial
 * helper according to ads_status before opening Lal_MainActivity. Further tests cover a response
 * that arrives only after the splash has gone, and a device with no network, where the splash
 * shows a dialog, sends no request and starts nothing. Because ads_array and the helper singletons
 * are static, the slow test clears ads_array itself before its run.
 */
package com.taltatia.casiocalculator2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import adconfig.AdConfigServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private AdConfigServer server;

    @Before
    public void startServer() throws Exception {
        server = new AdConfigServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void admobConfigurationFillsAdsAndOpensCalculator() throws Exception {
        server.setAdsStatus("0");
        Lal_MainActivity calculator = AppLauncher.launch(server);

        // A single Ads entry is built from the served JSON, and its getters return the fields as
        // served.
        assertEquals(1, Lal_Splash.ads_array.size());
        Ads ads = Lal_Splash.ads_array.get(0);
        assertEquals("0", ads.getAds_status());
        assertEquals("banner-placeholder", ads.getBanner());
        assertEquals("interstitial-placeholder", ads.getInterstrial());
        assertEquals("fb-native-placeholder", ads.getNative());
        // getMoreApp is static on Ads, so the developer name is held app-wide rather than per
        // entry.
        assertEquals("Placeholder+Developer", Ads.getMoreApp());
        // With status "0" only InterstitialUtils gets an adsManager and the Fb helper stays null;
        // the next test checks the reverse for status "1".
        assertNotNull(InterstitialUtils.getSharedInstance().adsManager);
        assertNull(FbInterstitialUtils.getSharedInstance().adsManager);
        assertEquals("0", ((TextView) calculator.findViewById(R.id.edittext1)).getText().toString());
    }

    @Test
    public void facebookConfigurationInitialisesFacebookHelper() throws Exception {
        server.setAdsStatus("1");
        AppLauncher.launch(server);

        assertEquals("1", Lal_Splash.ads_array.get(0).getAds_status());
        assertEquals("fb-interstitial-placeholder", Lal_Splash.ads_array.get(0).getFb_interstrial());
        assertNotNull(FbInterstitialUtils.getSharedInstance().adsManager);
        assertNull(InterstitialUtils.getSharedInstance().adsManager);
    }

    @Test
    public void slowConfigurationOutlivesTheSplashButNotItsDialog() throws Exception {
        // The latch holds the handler until the test releases it, so the response comes after the
        // splash has finished.
        final CountDownLatch answer = new CountDownLatch(1);
        HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        slow.createContext(AdConfigServer.PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer.await();
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                // Serves ads.json as stored, without the ads_status that AdConfigServer writes
                // into it.
                InputStream in = AdConfigServer.class.getResourceAsStream("ads.json");
                byte[] body = new byte[4096];
                int length = in.read(body);
                in.close();
                exchange.sendResponseHeaders(200, length);
                exchange.getResponseBody().write(body, 0, length);
                exchange.close();
            }
        });
        slow.start();
        System.setProperty("http.proxyPort", String.valueOf(slow.getAddress().getPort()));
        try {
            // Cleared so that the wait below ends only once this launch's response has been
            // parsed.
            Lal_Splash.ads_array = null;
            ActivityController<Lal_Splash> splash = Robolectric.buildActivity(Lal_Splash.class).setup();
            Dialog waiting = ShadowDialog.getLatestDialog();
            assertTrue(waiting.isShowing());

            // After 2.5 s of main-looper time the splash has finished without a configuration, and
            // destroying it must also dismiss its waiting dialog.
            shadowOf(Looper.getMainLooper()).idleFor(2500, TimeUnit.MILLISECONDS);
            assertTrue(splash.get().isFinishing());
            splash.pause().stop().destroy();
            assertFalse(waiting.isShowing());

            // Releasing the latch lets the response arrive; the request outlives the destroyed
            // splash and still sets ads_array, which waitUntil polls for.
            answer.countDown();
            AppLauncher.waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return Lal_Splash.ads_array != null;
                }
            });
            assertEquals("banner-placeholder", Lal_Splash.ads_array.get(0).getBanner());
        } finally {
            // Counted down again here so that a failed assertion does not leave the handler thread
            // waiting on the latch.
            answer.countDown();
            slow.stop(0);
        }
    }

    @Test
    public void offlineShowsDialogAndStartsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Lal_Splash splash = Robolectric.buildActivity(Lal_Splash.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No internet is available",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Even after three seconds nothing has started, and the server has counted no request.
        assertEquals(0, server.getRequests());

        // Only the dialog's positive button finishes the splash, once the looper has run the
        // click.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}
