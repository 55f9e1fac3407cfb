// Stand-in for the Facebook Audience Network SDK, which is not served here: it loads no ad,
// reports none loaded and calls no listener, so the app's own "no ad" paths run.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
    }

    /**
     * Loads nothing, so no listener fires.
     */
    public void loadAd() {
    }
}
