// Stand-in for the Google Mobile Ads SDK, which is not served here: it loads no ad, reports
// none loaded and calls no listener, so the app's own "no ad" paths run.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Always false, unlike the SDK after a successful load.
     */
    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return false;
    }

    public void show() {
    }
}
