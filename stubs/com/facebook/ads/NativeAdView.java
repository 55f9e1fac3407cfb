// Stand-in for the Facebook Audience Network SDK, which is not served here: it loads no ad,
// reports none loaded and calls no listener, so the app's own "no ad" paths run.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {

    public static View render(Context context, NativeAd nativeAd) {
        // An empty view; the SDK renders the ad.
        return new View(context);
    }
}
