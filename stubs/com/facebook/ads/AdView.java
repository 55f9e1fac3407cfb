// Stand-in for the Facebook Audience Network SDK, which is not served here: it loads no ad,
// reports none loaded and calls no listener, so the app's own "no ad" paths run.
// A real, empty View, so that layouts and containers can hold it.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Requests nothing here; the SDK fetches a banner.
     */
    public void loadAd() {
    }
}
