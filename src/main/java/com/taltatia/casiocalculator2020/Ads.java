/*
 * Holds one ad configuration record as plain string fields that start null and are filled by
 * setters. The splash screen parses a server response into one instance, and the interstitial
 * helpers read their unit ids from it. The more-app value alone is kept in a static field, so it
 * is shared by every instance.
 */
package com.taltatia.casiocalculator2020;

public class Ads {

    private String fb_banner;
    private String gl_native_key;
    private String ads_status;

    private String nativ;
    private String banner;
    private String g_app_id;
    private String version;
    private String interstrial;
    private String fb_interstrial;

    public String getFb_banner() {
        return fb_banner;
    }

    public void setFb_banner(String fb_banner) {
        this.fb_banner = fb_banner;
    }

    public String getGl_native_key() {
        return gl_native_key;
    }

    public void setGl_native_key(String gl_native_key) {
        this.gl_native_key = gl_native_key;
    }

    public String getAds_status() {
        return ads_status;
    }

    public void setAds_status(String ads_status) {
        this.ads_status = ads_status;
    }

    /**
     * Static, so the latest value set through any instance is what getMoreApp returns, and it can
     * be read without an instance.
     */
    private static String MoreApp;

    public static String getMoreApp() {
        return MoreApp;
    }

    /**
     * An instance method that writes the static field, so calling it on a second instance
     * overwrites the value seen through all of them.
     */
    public void setMoreApp(String moreApp) {
        MoreApp = moreApp;
    }

    /**
     * Reads the field nativ even though the accessor pair is named Native.
     */
    public String getNative() {
        return nativ;
    }

    public void setNative(String nativ) {
        this.nativ = nativ;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getG_app_id() {
        return g_app_id;
    }

    public void setG_app_id(String g_app_id) {
        this.g_app_id = g_app_id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getInterstrial() {
        return interstrial;
    }

    public void setInterstrial(String interstrial) {
        this.interstrial = interstrial;
    }

    public String getFb_interstrial() {
        return fb_interstrial;
    }

    public void setFb_interstrial(String fb_interstrial) {
        this.fb_interstrial = fb_interstrial;
    }

    /**
     * Lists every instance field but leaves out the static more-app value.
     */
    @Override
    public String toString() {
        return "ClassPojo [fb_banner = " + fb_banner + ", gl_native_key = " + gl_native_key + ", ads_status = " + ads_status + ", native = " + nativ + ", banner = " + banner + ", g_app_id = " + g_app_id + ", version = " + version + ", interstrial = " + interstrial + ", fb_interstrial = " + fb_interstrial + "]";
    }
}
