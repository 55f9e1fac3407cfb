// Stand-in for the Google Mobile Ads SDK, which is not served here: it loads no ad, reports
// none loaded and calls no listener, so the app's own "no ad" paths run.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();
}
