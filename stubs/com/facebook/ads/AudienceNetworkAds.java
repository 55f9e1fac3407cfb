// Stand-in for the Facebook Audience Network SDK, which is not served here: it loads no ad,
// reports none loaded and calls no listener, so the app's own "no ad" paths run.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }

    /**
     * Always false here; the SDK checks the process.
     */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
