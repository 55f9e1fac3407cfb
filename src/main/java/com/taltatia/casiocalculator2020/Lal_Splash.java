/*
 * Launch screen that, when a network is available, fetches the ad configuration from a server and
 * opens Lal_MainActivity after 2.5 seconds; without a network it shows a dialog whose Ok button
 * closes the screen. The request and the timer run independently, so the main screen can open
 * before the response arrives. A response with status "1" becomes the single Ads entry in the
 * static ads_array, and its ads_status value picks which interstitial helper is initialized. Both
 * helpers read their unit ids from ads_array, so they depend on this response.
 */
package com.taltatia.casiocalculator2020;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Lal_Splash extends Activity {

    /**
     * Null until the first response arrives, then replaced by a new list on every response; it
     * stays empty when the status is not "1" or the JSON lacks a field.
     */
    public static ArrayList<Ads> ads_array;
    ProgressDialog progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.lal_slapsh);

        // Audience Network and OneSignal are set up before the connectivity check, so they run
        // even when the screen then closes for lack of network.
        AudienceNetworkAds.initialize(this);
        AudienceNetworkAds.isInAdsProcess(this);
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE);
        AdSettings.addTestDevice("00000000-0000-0000-0000-000000000000");

        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        if (isConnected()) {
            getData();
            // Navigation does not wait for the request: 2500 ms after creation the main screen
            // starts and this activity finishes, whatever the state of the request.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Timer to show splashscreen for the time period which the handler
                    // has been set

                    Intent i = new Intent(Lal_Splash.this,
                            Lal_MainActivity.class);
                    startActivity(i);
                    finish();

                }
            }, 2500);
        } else {

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("No internet is available");
            dialog.setCancelable(false);
            // The dialog cannot be cancelled, so Ok is the only way out, and it finishes the
            // activity.
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {


                    finish();


                }
            });
            dialog.show();
        }

    }


    /**
     * Counts as connected only when an active network exists and reports both available and
     * connected; a null network or any exception from the lookup gives false.
     */
    public boolean isConnected() {
        boolean hasNet = false;
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) {
                if (activeNetwork.isAvailable() && activeNetwork.isConnected()) {
                    hasNet = true;
                } else {
                    hasNet = false;
                }
            } else {
                hasNet = false;
            }
        } catch (Exception ex) {
            hasNet = false;
        }

        return hasNet;
    }

    private void getData() {
        progressBar = new ProgressDialog(this);
        progressBar.setMessage("Please Wait..");
        // The dialog is shown before the request is queued and closed in both the success and the
        // error callback.
        progressBar.show();
        StringRequest postRequest = new StringRequest(Request.Method.GET, "http://203.0.113.10/game_store/service/ads/707",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        progressBar.cancel();

                         try {
                            // A fresh list is assigned before parsing, so after this callback
                            // ads_array is never null, only possibly empty.
                            ads_array = new ArrayList<Ads>();
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("1")) {
                                JSONObject jsonObject2 = jsonObject.getJSONObject("ads");
                                // Each getString throws JSONException when its key is missing, so
                                // the entry is added only after all nine fields are read and a
                                // partial record never reaches the list.
                                Ads myads = new Ads();
                                myads.setBanner(jsonObject2.getString("banner"));
                                myads.setFb_banner(jsonObject2.getString("fb_banner"));
                                myads.setFb_interstrial(jsonObject2.getString("fb_interstrial"));
                                myads.setNative(jsonObject2.getString("native"));
                                myads.setGl_native_key(jsonObject2.getString("gl_native_key"));
                                myads.setInterstrial(jsonObject2.getString("interstrial"));
                                myads.setG_app_id(jsonObject2.getString("g_app_id"));
                                myads.setAds_status(jsonObject2.getString("ads_status"));
                                // Writes the static more-app value shared by all Ads instances.
                                myads.setMoreApp(jsonObject2.getString("more_app_id"));

                                ads_array.add(myads);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // No ad configuration was received
                        if (ads_array.isEmpty()) {
                            return;
                        }

                        // ads_status is compared as a string: only exactly "0" takes the Google
                        // path, and any other value, including "1", initializes the Facebook
                        // helper.
                        if (ads_array.get(0).getAds_status().equals("0")) {
                            MobileAds.initialize(Lal_Splash.this, ads_array.get(0).getG_app_id());
                            InterstitialUtils.getSharedInstance().init(Lal_Splash.this);
                        } else {
                            FbInterstitialUtils.getSharedInstance().init(Lal_Splash.this);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.cancel();
                        // Volley delivers this callback on the main thread, so the toast can be
                        // shown directly.
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
        );


        RequestQueue queue = Volley.newRequestQueue(this);
        // 20000 ms timeout per attempt, with Volley's default retry count and backoff multiplier.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

// Add the request to the RequestQueue.
        queue.add(postRequest);

    }

    /**
     * The splash may finish before the configuration arrives; its dialog goes with it, while the
     * request still fills ads_array for the screens after it.
     */
    @Override
    protected void onDestroy() {
        // progressBar is created only in getData, which runs only on the connected path, so it is
        // null when the no-network dialog was shown.
        if (progressBar != null) {
            progressBar.dismiss();
        }
        super.onDestroy();
    }


}
