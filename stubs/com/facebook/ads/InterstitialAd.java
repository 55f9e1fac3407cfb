// Stand-in for the Facebook Audience Network SDK, which is not served here: it loads no ad,
// reports none loaded and calls no listener, so the app's own "no ad" paths run.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialLoadAdConfigBuilder buildLoadAdConfig() {
        return new InterstitialLoadAdConfigBuilder();
    }

    public void loadAd() {
    }

    public void loadAd(InterstitialLoadAdConfig config) {
    }

    /**
     * Always false, so callers never reach show(); the SDK reports true once an ad has loaded.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
    }

    public static class InterstitialLoadAdConfig {
    }

    public static class InterstitialLoadAdConfigBuilder {

        public InterstitialLoadAdConfigBuilder withAdListener(InterstitialAdListener listener) {
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig();
        }
    }
}
