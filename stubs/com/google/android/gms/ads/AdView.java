// Stand-in for the Google Mobile Ads SDK, which is not served here: it loads no ad, reports
// none loaded and calls no listener, so the app's own "no ad" paths run.
// A real, empty View, so that layouts and containers can hold it.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Loads nothing; the SDK would request a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
