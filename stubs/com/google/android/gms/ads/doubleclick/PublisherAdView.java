// Stand-in for the Google Mobile Ads SDK, which is not served here: it loads no ad, reports
// none loaded and calls no listener, so the app's own "no ad" paths run.
// A real, empty View, so that layouts and containers can hold it.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends FrameLayout {

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Loads nothing; the SDK would request an ad here.
     */
    public void loadAd(PublisherAdRequest adRequest) {
    }
}
