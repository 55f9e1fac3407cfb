/*
 * Wraps one Facebook Audience Network interstitial as a process-wide singleton and shows it on
 * every fifth request. init must run first: it reads the unit id from Lal_Splash.ads_array,
 * creates the AdsManager whose stored counter gates showing, and starts the first load with a
 * listener. After each dismissal that listener notifies the caller passed to showInterstitialAd
 * and starts the next load. The caller's callback always runs, either at once when no ad is shown
 * or later when the shown ad is dismissed.
 */
package com.taltatia.casiocalculator2020;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FbInterstitialUtils {
    private InterstitialAd interstitialAd;
    String TAG = "FbInterAds";
    private static FbInterstitialUtils sharedInstance;
    /**
     * Limits error handling to one reload; it is reset to false each time an ad is shown, so each
     * show cycle gets one retry.
     */
    private boolean isReloaded = false;
    /**
     * Set only when an ad is actually shown, so the dismissal callback reaches the caller that
     * triggered that show.
     */
    private AdCloseListener adCloseListner;

    public static FbInterstitialUtils getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new FbInterstitialUtils();
        }
        return sharedInstance;
    }

    AdsManager adsManager;

    public FbInterstitialUtils() {
    }

    /**
     * Builds a new ad object on every call; ads_array must already hold an entry, which happens
     * only after the splash response parsed with status "1".
     */
    public void init(Context context) {

        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE);

        adsManager = new AdsManager(context);
        interstitialAd = new InterstitialAd(context, Lal_Splash.ads_array.get(0).getFb_interstrial());
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                                Log.e(TAG, "Interstitial ad displayed.");
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                if (adCloseListner != null) {
                                    adCloseListner.onInterstitialDismissed();
                                }
                                loadInterstitialAd();

                                Log.e(TAG, "Interstitial ad dismissed.");
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // The first error after init or after a show triggers one reload;
                                // later errors only log, so repeated failures do not keep
                                // reloading.
                                if (!isReloaded) {
                                    isReloaded = true;
                                    loadInterstitialAd();
                                    Log.e("interstitialAd", "false one time load");

                                } else {
                                    Log.e("interstitialAd", "true no more load");
                                }
                                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                Log.d(TAG, "Interstitial ad clicked!");
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                Log.d(TAG, "Interstitial ad impression logged!");
                            }
                        })
                        .build());
    }

    public void showInterstitialAd(AdCloseListener adCloseListener) {
        // Counter values 0, 5, 10 and so on show the ad. Example: at count 0 the ad shows and the
        // count becomes 1; counts 1 to 4 each call back at once and increment; count 5 shows
        // again.
        if (adsManager.Get_Ad_Count() % 5 == 0) {
            Log.e("ADSCOUNT", String.valueOf(adsManager.Get_Ad_Count()));
            // These early returns call back without incrementing the counter, so the next call is
            // still on a multiple of five and tries to show again.
            if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                adCloseListener.onInterstitialDismissed();
                // Ad was not loaded, skip showing interstitial and  move with flow of application
                return;
            }

            if (interstitialAd.isAdInvalidated()) {

                adCloseListener.onInterstitialDismissed();

                // ad is no longer valid
                return;
            }
            isReloaded = false;
            adCloseListner = adCloseListener;
            interstitialAd.show();

            // Incremented after show starts, which moves the count off the multiple of five until
            // four more skipped calls.
            adsManager.Save_Ad_Count();

        } else {
            adCloseListener.onInterstitialDismissed();
            adsManager.Save_Ad_Count();
            Log.e("ADSCOUNT", "===Save" + String.valueOf(adsManager.Get_Ad_Count()));
        }

    }

    public boolean canShowInterstitialAd() {
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    public void loadInterstitialAd() {
        interstitialAd.loadAd();
    }

    /**
     * This class is not an Activity, so nothing calls this by itself; the owner must call it to
     * release the ad.
     */
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    public interface AdCloseListener {
        void onInterstitialDismissed();
    }

}
