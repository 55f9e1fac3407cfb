/*
 * Checks that AdsManager stores ids, status and launch count, and that both interstitial helpers
 * always call their close listener while counting as shown. An AdConfigServer answers the splash's
 * configuration request. Each test starts a new server and stops it afterwards. The helper tests
 * go through AppLauncher.splash, which resets the shared static state before the splash runs.
 */
package com.taltatia.casiocalculator2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adconfig.AdConfigServer;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private AdConfigServer server;
    /**
     * Counts close callbacks over both calls within one test; JUnit makes a new instance for each
     * test, so the count starts at 0.
     */
    private int closed;

    @Before
    public void startServer() throws Exception {
        server = new AdConfigServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void managerKeepsIdsStatusAndCount() {
        AdsManager manager = new AdsManager(RuntimeEnvironment.getApplication());
        assertNull(manager.getId(AdsManager.ADMOB_BANNER_Id));
        // Ids are passed in one fixed order and read back by key, so these asserts check that the
        // order maps to the right keys.
        manager.Save_AdId("app", "banner", "inter", "native", "fb-banner", "fb-inter", "fb-native", "more");
        assertEquals("banner", manager.getId(AdsManager.ADMOB_BANNER_Id));
        assertEquals("fb-inter", manager.getId(AdsManager.FB_INETR_Id));
        assertEquals("more", manager.getId(AdsManager.MORE_APP_ID));

        assertEquals(0, manager.Get_AdStatus());
        manager.Set_AdStatus(1);
        assertEquals(1, manager.Get_AdStatus());

        // The count persists: a fresh AdsManager on the same application reads back 2.
        manager.Save_Ad_Count();
        manager.Save_Ad_Count();
        assertEquals(2, new AdsManager(RuntimeEnvironment.getApplication()).Get_Ad_Count());
    }

    @Test
    public void admobHelperTriesAnAdOnEveryFifthLaunch() throws Exception {
        // The status the server answers with is set before the splash, so the configuration the
        // splash fetches carries it.
        server.setAdsStatus("0");
        AppLauncher.splash(server);
        InterstitialUtils helper = InterstitialUtils.getSharedInstance();
        InterstitialUtils.AdCloseListener listener = new InterstitialUtils.AdCloseListener() {
            @Override
            public void onAdClosed() {
                closed++;
            }
        };

        // On a multiple of five it tries the ad; none is loaded, so it goes on without counting.
        helper.showInterstitialAd(listener);
        assertEquals(1, closed);
        assertEquals(0, helper.adsManager.Get_Ad_Count());

        // At count 1, which is not a multiple of five, the helper shows no ad, calls the listener
        // and counts, so the count reaches 2.
        helper.adsManager.Save_Ad_Count();
        helper.showInterstitialAd(listener);
        assertEquals(2, closed);
        assertEquals(2, helper.adsManager.Get_Ad_Count());
    }

    @Test
    public void facebookHelperTriesAnAdOnEveryFifthLaunch() throws Exception {
        server.setAdsStatus("1");
        AppLauncher.splash(server);
        FbInterstitialUtils helper = FbInterstitialUtils.getSharedInstance();
        FbInterstitialUtils.AdCloseListener listener = new FbInterstitialUtils.AdCloseListener() {
            @Override
            public void onInterstitialDismissed() {
                closed++;
            }
        };

        // The same sequence as the other helper test, with the listener type of
        // FbInterstitialUtils.
        helper.showInterstitialAd(listener);
        assertEquals(1, closed);
        assertEquals(0, helper.adsManager.Get_Ad_Count());

        helper.adsManager.Save_Ad_Count();
        helper.showInterstitialAd(listener);
        assertEquals(2, closed);
        assertEquals(2, helper.adsManager.Get_Ad_Count());
    }
}
