/*
 * Checks that the more-apps screen loads the developer page built from the developer name in the
 * ads configuration. The page must load both when the screen is opened from the main popup and
 * when it is opened from a tool screen's options menu.
 */
package com.taltatia.casiocalculator2020;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.taltatia.casiocalculator2020.BMICalculator.Lal_BMICalculatorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adconfig.AdConfigServer;

@RunWith(RobolectricTestRunner.class)
public class MoreAppTest {

    /**
     * The id at the end is the developer name that LaunchTest reads back from Ads.getMoreApp, so
     * both come from the served ads.json.
     */
    private static final String PAGE = "https://play.google.com/store/apps/developer?id=Placeholder+Developer";

    private AdConfigServer server;
    private Lal_MainActivity calculator;

    @Before
    public void launch() throws Exception {
        server = new AdConfigServer();
        calculator = AppLauncher.launch(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static String loaded(MoreAppActivity moreApps) {
        // Robolectric's WebView shadow records the last URL passed to loadUrl without fetching it,
        // so no network is involved.
        return shadowOf((WebView) moreApps.findViewById(R.id.more_app_webview)).getLastLoadedUrl();
    }

    @Test
    public void popupOpensDeveloperPage() {
        calculator.moreapp.performClick();
        assertEquals(PAGE, loaded(AppLauncher.next(calculator, MoreAppActivity.class)));
    }

    @Test
    public void toolMenuOpensDeveloperPage() {
        calculator.ll_bmicalculator.performClick();
        Lal_BMICalculatorActivity bmi = AppLauncher.next(calculator, Lal_BMICalculatorActivity.class);
        // clickMenuItem calls the activity's menu handler for this item id.
        shadowOf(bmi).clickMenuItem(R.id.moreapp);
        assertEquals(PAGE, loaded(AppLauncher.next(bmi, MoreAppActivity.class)));
    }
}
