/*
 * Wraps one Google Mobile Ads interstitial as a process-wide singleton, with the same
 * every-fifth-request rule and callback contract as the Facebook helper. init reads the unit id
 * from Lal_Splash.ads_array, attaches a listener and starts loading; closing an ad notifies the
 * stored caller and loads the next one.
 */
package com.taltatia.casiocalculator2020;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class InterstitialUtils {

    AdsManager adsManager;

    private final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    private final String INTERSTITIAL_AD_UNIT = "ca-app-pub-0000000000000000/0000000000";

    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    private static InterstitialUtils sharedInstance;
    private boolean isReloaded = false;

    public static InterstitialUtils getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new InterstitialUtils();
        }
        return sharedInstance;
    }

    public InterstitialUtils() {
    }

    public void init(Context context) {


        adsManager = new AdsManager(context);
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        interstitialAd.setAdUnitId(Lal_Splash.ads_array.get(0).getInterstrial());
        interstitialAd.setAdListener(new AdListener() {


            public void onAdClosed() {
                super.onAdClosed();
                Log.e("interstitialAd", "is onAdClosed");

                if (adCloseListner != null) {
                    adCloseListner.onAdClosed();
                }
                loadInterstitialAd();
            }


            public void onAdLoaded() {
                Log.e("interstitialAd", "is onAdLoaded");
                super.onAdLoaded();
            }


            // Every failure requests a new load at once, with no limit on how often.
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e("interstitialAd", "is onAdFailedToLoad");

                loadInterstitialAd();
            }
        });
        loadInterstitialAd();
    }

    public void showInterstitialAd(AdCloseListener adCloseListener) {

        // Shows on counts 0, 5, 10 and so on. When no ad is ready, a load starts and the caller
        // continues at once while the count stays, so the next call tries again.
        if (adsManager.Get_Ad_Count() % 5 == 0) {
            Log.e("ADSCOUNT", String.valueOf(adsManager.Get_Ad_Count()));
            if (canShowInterstitialAd()) {
                isReloaded = false;
                adCloseListner = adCloseListener;
                interstitialAd.show();
                adsManager.Save_Ad_Count();
            } else {
                loadInterstitialAd();
                adCloseListener.onAdClosed();
            }
        } else {
            // Preloads during skipped calls so an ad is more likely to be ready when the count
            // reaches the next multiple of five.
            loadInterstitialAd();
            adCloseListener.onAdClosed();
            adsManager.Save_Ad_Count();
            Log.e("ADSCOUNT", "===Save" + String.valueOf(adsManager.Get_Ad_Count()));
        }
    }

    public boolean canShowInterstitialAd() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    public void loadInterstitialAd() {
        // Keeps repeated calls from starting a second load while one is running or an ad is
        // already waiting; before init the field is null and the call does nothing.
        if (interstitialAd != null && !interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            Log.e("interstitialAd", "is loding");
        }
    }

    /**
     * Set only when an ad is shown; onAdClosed uses it to resume the caller's flow.
     */
    private AdCloseListener adCloseListner;

    public interface AdCloseListener {
        void onAdClosed();
    }

}
