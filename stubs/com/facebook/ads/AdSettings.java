// Stand-in for the Facebook Audience Network SDK, which is not served here: it loads no ad,
// reports none loaded and calls no listener, so the app's own "no ad" paths run.
package com.facebook.ads;

public class AdSettings {

    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE,
        INTEGRATION_ERROR_CALLBACK_MODE
    }

    /**
     * Does nothing here; the SDK applies the mode.
     */
    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }

    public static void addTestDevice(String deviceIdHash) {
    }
}
