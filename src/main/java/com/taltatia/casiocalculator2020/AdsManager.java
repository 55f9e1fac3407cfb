/*
 * Stores ad ids, an ad status number, per-key image flags and an interstitial counter in two
 * private SharedPreferences files, "demo" and "Count". Every writer ends with apply, which updates
 * the in-memory preferences at once and writes to disk in the background, so a read straight after
 * a write already sees the new value. The public static key strings let callers read any stored id
 * back through getId.
 */
package com.taltatia.casiocalculator2020;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsManager {
    SharedPreferences sp,sp_count;
    SharedPreferences.Editor editor,editor_count;

    String PRF = "demo";
    public static String Images = "Images";
    public static String AD_COUNT = "interstitalAdCount";
    String COUNT = "Count";

    public AdsManager(Context context) {
        sp = context.getSharedPreferences(PRF, Context.MODE_PRIVATE);
        editor = sp.edit();

        sp_count = context.getSharedPreferences(COUNT, Context.MODE_PRIVATE);
        editor_count = sp_count.edit();
    }

    public static String ADMOB_APP_Id = "g_app_id";
    public static String ADMOB_BANNER_Id = "banner";
    public static String ADMOB_INTER_Id = "interstrial";
    public static String ADMOB_Native_Id = "gl_native_key";
    public static String Ad_Status = "ads_status";

    public static String FB_BANNER_Id = "fb_banner";
    public static String FB_INETR_Id = "fb_interstrial";
    public static String FB_NATIVE_Id = "native";
    public static String MORE_APP_ID = "more_app_id";

    /**
     * Writes all eight ids in one editor batch with a single apply, so they are stored together
     * rather than one by one.
     */
    public void Save_AdId(String admob_app_id, String admob_banner_id, String admob_interstrial_id
            , String admob_native_id, String fb_banner_id, String fb_interstital_id, String fb_natine_id
            , String more_app_id) {

        editor.putString(ADMOB_APP_Id, admob_app_id);
        editor.putString(ADMOB_BANNER_Id, admob_banner_id);
        editor.putString(ADMOB_INTER_Id, admob_interstrial_id);
        editor.putString(ADMOB_Native_Id, admob_native_id);

        editor.putString(FB_BANNER_Id, fb_banner_id);
        editor.putString(FB_INETR_Id, fb_interstital_id);
        editor.putString(FB_NATIVE_Id, fb_natine_id);

        editor.putString(MORE_APP_ID, more_app_id);
        editor.apply();
    }

    /**
     * Returns null for a key that was never written.
     */
    public String getId(String Id_key) {
        return sp.getString(Id_key, null);
    }

    /**
     * Stored as an int under the same key name the server JSON uses for its string status;
     * Get_AdStatus returns 0 until this has run.
     */
    public void Set_AdStatus(int status) {
        editor.putInt(Ad_Status, status);
        editor.apply();
    }

    public int Get_AdStatus() {
        return sp.getInt(Ad_Status, 0);
    }

    /**
     * Read, add one, write back: the first call stores 1. The counter lives in the "Count" file,
     * apart from the ids in "demo".
     */
    public void Save_Ad_Count() {
        int count = sp_count.getInt(AD_COUNT, 0);
        count++;
        editor_count.putInt(AD_COUNT, count);
        editor_count.apply();
    }

    public int Get_Ad_Count() {
        return sp_count.getInt(AD_COUNT, 0);
    }

    // Per-key image visibility flags
    public boolean ChanckImageVisible(String img_pos) {
        return sp.getBoolean(img_pos, false);
    }

    /**
     * Flags only move from unset to true; this class has no way to set one back to false.
     */
    public void setImageVisible(String key) {
        editor.putBoolean(key, true);
        editor.apply();
    }
}
