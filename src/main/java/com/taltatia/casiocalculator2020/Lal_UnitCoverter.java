/*
 * Shows a menu of four converters (area, length, temperature, weight), each opened behind an
 * interstitial ad, with a banner ad in the GadView container and an options menu for more apps,
 * rating and sharing. The first entry of Lal_Splash.ads_array drives every ad choice: a status of
 * "0" selects the Google Mobile Ads classes, and anything else selects the com.facebook.ads ones.
 * onClick shows the interstitial, and in the close callback it reads a per-category counter from
 * SharedPreferences. While online, that counter alternates so that every other launch waits behind
 * a two-second progress dialog. The dialog field is shared between the callback that builds the
 * dialog and the delayed runnable that dismisses it.
 */
package com.taltatia.casiocalculator2020;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.taltatia.casiocalculator2020.UnitConvertor.Lal_UnitArea;
import com.taltatia.casiocalculator2020.UnitConvertor.Lal_UnitLength;
import com.taltatia.casiocalculator2020.UnitConvertor.Lal_UnitTemperature;
import com.taltatia.casiocalculator2020.UnitConvertor.Lal_UnitWeight;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * onClick handles views with the ids area, length, tempearture and weight; any other id matches no
 * case in the switch and does nothing.
 */
public class Lal_UnitCoverter extends AppCompatActivity {

    /**
     * The toolbar becomes the support action bar in onCreate, and its visible title comes from
     * toolbar_title because the default title is hidden.
     */
    Toolbar toolbar;
    TextView toolbar_title;
    /**
     * Progress dialog for the most recent delayed launch; the posted runnable reads this field
     * when it fires, not when it is posted.
     */
    Dialog dialog;
    /**
     * In-memory copies of the four per-category counters. Each click reloads its counter from
     * preferences before using it, so these fields only carry the value between that read and the
     * following write; this class only ever writes 0 or 1.
     */
    int areaCount = 0;
    int lengthCount = 0;
    int tempCount = 0;
    int weightCount = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lal_activity_unit_coverter);


        toolbar = findViewById(R.id.toolbar);
        toolbar_title=findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);

        // After setSupportActionBar the action bar is the toolbar, and enabling home-as-up makes
        // its arrow arrive in onOptionsItemSelected as android.R.id.home.
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);
        ab.setHomeButtonEnabled(true);

        // The built-in title is hidden so only the text set on toolbar_title is shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar_title.setText("Unit Converter");

        // Exactly one banner view is added to this container, chosen by the status check below.
        RelativeLayout adcontainer = findViewById(R.id.GadView);

        // ads_array must hold at least one entry, or get(0) throws. This check uses
        // equalsIgnoreCase while onClick uses equals, and both agree for the value "0".
        if (Lal_Splash.ads_array.get(0).getAds_status().equalsIgnoreCase("0")) {
            // Google banner built in code with the BANNER size and the unit id from the first ads
            // entry; the ad is requested before the view is placed in the container.
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(Lal_UnitCoverter.this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(Lal_Splash.ads_array.get(0).getBanner());
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adcontainer.addView(adView);
        }
        else
        {
            // Any status other than "0" builds a com.facebook.ads banner from getFb_banner with
            // the 50dp height; here the view is added to the container first and then loaded.
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(Lal_UnitCoverter.this, Lal_Splash.ads_array.get(0).getFb_banner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            adcontainer.addView(adView);
            adView.loadAd();
        }

    }


    /**
     * All eight callbacks below follow the same shape, differing only in the preferences key and
     * the target activity, so a change to the launch rule has to be made in each of them. Nothing
     * navigates directly from this method; every launch happens inside an ad listener.
     */
    public void onClick(View v) {

        Log.e("ACTIVITY","OnClick");
        switch (v.getId()) {
            case R.id.area:
                // Status "0" routes the tap through the InterstitialUtils shared instance, and any
                // other status routes it through FbInterstitialUtils. No converter opens until the
                // listener passed here is called.
                if (Lal_Splash.ads_array.get(0).getAds_status().equals("0"))
                {
                    InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener()
                    {
                        @Override
                        public void onAdClosed() {
                            Log.e("ACTIVITY","Lal_UnitArea" );
                            // Offline taps skip the counter entirely and open the converter at
                            // once, after isOnline has already shown its toast.
                            if (isOnline())
                            {
                                // Reads the preferences file named "areaCount" under the same key;
                                // a counter that was never saved reads as 0.
                                areaCount = showPreferences("areaCount");
                                // Trace from a fresh install: the first tap reads 0, saves 1 and
                                // opens immediately. The second tap reads 1, saves 0 and opens
                                // after the two-second dialog, and the third behaves like the
                                // first. A negative stored value is raised by one and opens
                                // immediately. A stored value above 1 matches neither branch, so
                                // nothing opens.
                                if (areaCount <= 0) {
                                    areaCount++;
                                    SavePreferences("areaCount", areaCount);
                                    startActivity(new Intent(Lal_UnitCoverter.this, Lal_UnitArea.class));
                                }
                                else if (areaCount == 1) {
                                    // The reset is saved before the two-second wait, so the next
                                    // tap already takes the immediate path.
                                    areaCount = 0;
                                    SavePreferences("areaCount", areaCount);

                                    // Posted before the dialog exists. This works because the
                                    // runnable reads the dialog field only when it fires 2000 ms
                                    // later, after the lines below have assigned and shown the
                                    // dialog. new Handler() binds to the looper of the thread that
                                    // runs this callback.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                            startActivity(new Intent(Lal_UnitCoverter.this,Lal_UnitArea.class));
                                        }
                                    }, 2000);

                                    // Builds the untitled progress dialog from
                                    // lal_custom_progressdialog, sized to wrap its content.
                                    dialog = new Dialog(Lal_UnitCoverter.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.lal_custom_progressdialog);
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // Neither back nor an outside touch can close the dialog, so
                                    // the delayed runnable is the only thing that dismisses it
                                    // before the converter opens.
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    // linear1 and avi must exist in lal_custom_progressdialog;
                                    // otherwise findViewById returns null and the next call
                                    // throws.
                                    LinearLayout linearLayout=dialog.findViewById(R.id.linear1);
                                    linearLayout.setVisibility(View.VISIBLE);
                                    AVLoadingIndicatorView controlview = dialog.findViewById(R.id.avi) ;
                                    controlview.smoothToShow();
                                    dialog.show();
                                }
                            }
                            else {
                                // Offline path: opens the area converter directly, leaving the
                                // stored counter unchanged.
                                startActivity(new Intent(Lal_UnitCoverter.this,Lal_UnitArea.class));
                            }
                        }
                    });
                }
                else {
                    // Same counter and dialog logic as the Google branch, run from
                    // onInterstitialDismissed instead of onAdClosed.
                    FbInterstitialUtils.getSharedInstance().showInterstitialAd(new FbInterstitialUtils.AdCloseListener() {
                        @Override
                        public void onInterstitialDismissed() {


                            // isOnline is checked only after the ad closes, so connectivity is
                            // judged at that moment rather than at the tap.
                            if (isOnline()) {
                                areaCount = showPreferences("areaCount");
                                // Same alternation as above: 0 saves 1 and opens now, 1 saves 0
                                // and opens after the dialog.
                                if (areaCount <= 0) {
                                    areaCount++;
                                    SavePreferences("areaCount", areaCount);
                                    startActivity(new Intent(Lal_UnitCoverter.this, Lal_UnitArea.class));
                                } else if (areaCount == 1) {
                                    areaCount = 0;
                                    SavePreferences("areaCount", areaCount);


                                    // The runnable reads the dialog field when it fires, after the
                                    // assignment below has run.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                            startActivity(new Intent(Lal_UnitCoverter.this, Lal_UnitArea.class));
                                        }
                                    }, 2000);

                                    // Non-cancelable progress dialog identical to the Google
                                    // branch; the runnable above dismisses it.
                                    dialog = new Dialog(Lal_UnitCoverter.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.lal_custom_progressdialog);
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    LinearLayout linearLayout = dialog.findViewById(R.id.linear1);
                                    linearLayout.setVisibility(View.VISIBLE);
                                    AVLoadingIndicatorView controlview = dialog.findViewById(R.id.avi);
                                    controlview.smoothToShow();
                                    dialog.show();
                                }
                            } else {
                                // Offline: opens the area converter without reading or writing
                                // areaCount.
                                startActivity(new Intent(Lal_UnitCoverter.this, Lal_UnitArea.class));
                            }
                        }
                    });

                }
                break;
            // Length uses the key "lengthCount" for both the preferences file and the entry inside
            // it, so it alternates independently of the other three categories.
            case R.id.length:
                Log.e("ACTIVITY","length" );
                // Same provider choice as the area case: "0" selects the Google interstitial
                // helper.
                if (Lal_Splash.ads_array.get(0).getAds_status().equals("0"))
                {
                    InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener()
                    {
                        @Override
                        public void onAdClosed() {
                            if (isOnline()) {
                                // Reads lengthCount; 0 when never saved, which leads to the
                                // immediate launch.
                                lengthCount = showPreferences("lengthCount");
                                if (lengthCount <= 0) {
                                    lengthCount++;
                                    SavePreferences("lengthCount", lengthCount);
                                    startActivity(new Intent(Lal_UnitCoverter.this,Lal_UnitLength.class));
                                } else if (lengthCount == 1) {
                                    // Saving 0 here makes the following tap open Lal_UnitLength
                                    // without the dialog.
                                    lengthCount = 0;
                                    SavePreferences("lengthCount", lengthCount);

                                    // Two-second delay before opening Lal_UnitLength; the dialog
                                    // it dismisses is assigned just below.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                            startActivity(new Intent(Lal_UnitCoverter.this,Lal_UnitLength.class));
                                        }
                                    }, 2000);

                                    dialog = new Dialog(Lal_UnitCoverter.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.lal_custom_progressdialog);
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    LinearLayout linearLayout=dialog.findViewById(R.id.linear1);
                                    linearLayout.setVisibility(View.VISIBLE);
                                    AVLoadingIndicatorView controlview = dialog.findViewById(R.id.avi) ;
                                    controlview.smoothToShow();
                                    dialog.show();
                                }
                            }
                            else {
                                // Offline: opens Lal_UnitLength at once, leaving lengthCount as
                                // stored.
                                startActivity(new Intent(Lal_UnitCoverter.this,Lal_UnitLength.class));
                            }

                        }
                    });
                }
                else {
                    // Provider other than "0": the same length logic runs in the dismissal
                    // listener of FbInterstitialUtils.
                    FbInterstitialUtils.getSharedInstance().showInterstitialAd(new FbInterstitialUtils.AdCloseListener() {
                        @Override
                        public void onInterstitialDismissed() {


                            if (isOnline()) {
                                // Same read-then-branch on lengthCount as the Google branch above.
                                lengthCount = showPreferences("lengthCount");
                                if (lengthCount <= 0) {
                                    lengthCount++;
                                    SavePreferences("lengthCount", lengthCount);
                                    startActivity(new Intent(Lal_UnitCoverter.this,Lal_UnitLength.class));
                                } else if (lengthCount == 1) {
                                    // Reset to 0 before the delay so the pattern continues as
                                    // immediate, delayed, immediate.
                                    lengthCount = 0;
                                    SavePreferences("lengthCount", lengthCount);

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                            startActivity(new Intent(Lal_UnitCoverter.this,Lal_UnitLength.class));
                                        }
                                    }, 2000);

                                    dialog = new Dialog(Lal_UnitCoverter.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.lal_custom_progressdialog);
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    LinearLayout linearLayout=dialog.findViewById(R.id.linear1);
                                    linearLayout.setVisibility(View.VISIBLE);
                                    AVLoadingIndicatorView controlview = dialog.findViewById(R.id.avi) ;
                                    controlview.smoothToShow();
                                    dialog.show();
                                }
                            }
                            else {
                                // Offline: direct launch with no dialog and no counter change.
                                startActivity(new Intent(Lal_UnitCoverter.this,Lal_UnitLength.class));
                            }
                        }
                    });
                }
                break;
            // Temperature uses the key "tempCount" and opens Lal_UnitTemperature, with the same
            // alternation as area and length.
            case R.id.tempearture:
                Log.e("ACTIVITY","tempearture"  );
                if (Lal_Splash.ads_array.get(0).getAds_status().equals("0"))
                {
                    InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener()
                    {
                        @Override
                        public void onAdClosed() {
                            if (isOnline()) {
                                // Reads tempCount from its own preferences file; 0 when absent.
                                tempCount = showPreferences("tempCount");
                                if (tempCount <= 0) {
                                    tempCount++;
                                    SavePreferences("tempCount", tempCount);
                                    startActivity(new Intent(Lal_UnitCoverter.this, Lal_UnitTemperature.class));

                                } else if (tempCount == 1) {
                                    tempCount = 0;
                                    SavePreferences("tempCount", tempCount);


                                    // The runnable dismisses whatever the dialog field holds at
                                    // the moment it fires, then opens Lal_UnitTemperature.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                            startActivity(new Intent(Lal_UnitCoverter.this, Lal_UnitTemperature.class));
                                        }
                                    }, 2000);

                                    dialog = new Dialog(Lal_UnitCoverter.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.lal_custom_progressdialog);
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    LinearLayout linearLayout=dialog.findViewById(R.id.linear1);
                                    linearLayout.setVisibility(View.VISIBLE);
                                    AVLoadingIndicatorView controlview = dialog.findViewById(R.id.avi) ;
                                    controlview.smoothToShow();
                                    dialog.show();
                                }
                            }
                            else {
                                // Offline: Lal_UnitTemperature opens directly.
                                startActivity(new Intent(Lal_UnitCoverter.this, Lal_UnitTemperature.class));
                            }
                        }
                    });
                }
                else {
                    // Any status other than "0": temperature logic inside the FbInterstitialUtils
                    // dismissal callback.
                    FbInterstitialUtils.getSharedInstance().showInterstitialAd(new FbInterstitialUtils.AdCloseListener() {
                        @Override
                        public void onInterstitialDismissed() {


                            if (isOnline()) {
                                // Same tempCount read as the Google branch; 0 opens immediately
                                // and 1 opens after the dialog.
                                tempCount = showPreferences("tempCount");
                                if (tempCount <= 0) {
                                    tempCount++;
                                    SavePreferences("tempCount", tempCount);
                                    startActivity(new Intent(Lal_UnitCoverter.this, Lal_UnitTemperature.class));
                                } else if (tempCount == 1) {
                                    tempCount = 0;
                                    SavePreferences("tempCount", tempCount);


                                    // The delayed launch is posted before the dialog below is
                                    // created and shown.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                            startActivity(new Intent(Lal_UnitCoverter.this, Lal_UnitTemperature.class));
                                        }
                                    }, 2000);

                                    dialog = new Dialog(Lal_UnitCoverter.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.lal_custom_progressdialog);
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    LinearLayout linearLayout = dialog.findViewById(R.id.linear1);
                                    linearLayout.setVisibility(View.VISIBLE);
                                    AVLoadingIndicatorView controlview = dialog.findViewById(R.id.avi);
                                    controlview.smoothToShow();
                                    dialog.show();
                                }
                            } else {
                                // Offline: immediate launch, tempCount untouched.
                                startActivity(new Intent(Lal_UnitCoverter.this, Lal_UnitTemperature.class));
                            }
                        }
                    });
                }


                break;

            // Weight uses the key "weightCount" and opens Lal_UnitWeight, following the same
            // counter rules.
            case R.id.weight:
                Log.e("ACTIVITY","weight" );
                if (Lal_Splash.ads_array.get(0).getAds_status().equals("0"))
                {
                    InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener()
                    {
                        @Override
                        public void onAdClosed() {
                            if (isOnline()) {
                                // Reads weightCount; a never-saved value reads as 0 and takes the
                                // first branch.
                                weightCount = showPreferences("weightCount");
                                if (weightCount <= 0) {
                                    weightCount++;
                                    SavePreferences("weightCount", weightCount);
                                    startActivity(new Intent(Lal_UnitCoverter.this, Lal_UnitWeight.class));
                                } else if (weightCount == 1) {
                                    weightCount = 0;
                                    SavePreferences("weightCount", weightCount);


                                    // Two seconds after posting, this dismisses the dialog
                                    // assigned below and opens Lal_UnitWeight.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                            startActivity(new Intent(Lal_UnitCoverter.this, Lal_UnitWeight.class));
                                        }
                                    }, 2000);

                                    dialog = new Dialog(Lal_UnitCoverter.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.lal_custom_progressdialog);
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    LinearLayout linearLayout=dialog.findViewById(R.id.linear1);
                                    linearLayout.setVisibility(View.VISIBLE);
                                    AVLoadingIndicatorView controlview = dialog.findViewById(R.id.avi) ;
                                    controlview.smoothToShow();
                                    dialog.show();
                                }
                            }
                            else {
                                // Offline: direct launch of Lal_UnitWeight.
                                startActivity(new Intent(Lal_UnitCoverter.this, Lal_UnitWeight.class));
                            }
                        }
                    });
                }
                else {
                    // Any status other than "0": weight logic inside the FbInterstitialUtils
                    // dismissal callback.
                    FbInterstitialUtils.getSharedInstance().showInterstitialAd(new FbInterstitialUtils.AdCloseListener() {
                        @Override
                        public void onInterstitialDismissed() {


                            if (isOnline()) {
                                // Same read and two-way branch on weightCount as the Google
                                // branch.
                                weightCount = showPreferences("weightCount");
                                if (weightCount <= 0) {
                                    weightCount++;
                                    SavePreferences("weightCount", weightCount);
                                    startActivity(new Intent(Lal_UnitCoverter.this, Lal_UnitWeight.class));

                                } else if (weightCount == 1) {
                                    weightCount = 0;
                                    SavePreferences("weightCount", weightCount);


                                    // Delay and dismissal work as in the Google branch; the dialog
                                    // is created right after this post.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                            startActivity(new Intent(Lal_UnitCoverter.this, Lal_UnitWeight.class));
                                        }
                                    }, 2000);

                                    dialog = new Dialog(Lal_UnitCoverter.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.lal_custom_progressdialog);
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    LinearLayout linearLayout = dialog.findViewById(R.id.linear1);
                                    linearLayout.setVisibility(View.VISIBLE);
                                    AVLoadingIndicatorView controlview = dialog.findViewById(R.id.avi);
                                    controlview.smoothToShow();
                                    dialog.show();
                                }
                            } else {
                                // Offline: Lal_UnitWeight opens at once without touching
                                // weightCount.
                                startActivity(new Intent(Lal_UnitCoverter.this, Lal_UnitWeight.class));
                            }
                        }
                    });
                }
                break;
        }
    }


    /**
     * Inflates menu_main into the action bar; returning true makes the menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Returns true for every item, including ids not listed, so no selection is passed on to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // The up arrow enabled in onCreate behaves exactly like the back button.
            case android.R.id.home:
                onBackPressed();
                break;
            // Opens MoreAppActivity on top of this screen.
            case R.id.moreapp: {

                startActivity(new Intent(Lal_UnitCoverter.this, MoreAppActivity.class));

            }
            break;
            case R.id.rateus: {
                String packageName = getPackageName();
                Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                // NO_HISTORY keeps the store screen out of this task's back stack, and
                // MULTIPLE_TASK with NEW_DOCUMENT opens it as a separate document task.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(mIntent);
                } catch (ActivityNotFoundException e) {
                    // When no app handles the market scheme, startActivity throws
                    // ActivityNotFoundException and the same page is opened as a web link instead;
                    // this second call is not wrapped in a try.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                }
                // The thank-you toast shows after either launch path, whether or not the user
                // actually rates.
                Toast.makeText(Lal_UnitCoverter.this, "Thank You for your Rating", Toast.LENGTH_LONG).show();

            }
            break;
            case R.id.share: {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Share text made of the app name string and a store web link built from
                // getPackageName.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this Awesome " + getResources().getString(R.string.app_name) + "here" + "\n\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                // Sent with startActivity directly rather than through a chooser, so the system
                // decides how to pick the receiving app.
                startActivity(sendIntent);

                Toast.makeText(Lal_UnitCoverter.this, "Thank You for Sharing", Toast.LENGTH_LONG).show();


            }
            break;
        }

        // Also returned for ids not handled above, which then have no effect.
        return true;
    }


    /**
     * Returns true only when an active network exists and reports itself both connected and
     * available; every false result also shows a toast, which the click callbacks rely on before
     * their offline launch.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which the null check
        // below handles.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        }

        // Shown on each false result, so each offline tap shows this toast once before its
        // converter opens.
        Toast.makeText(Lal_UnitCoverter.this, "No Internet connection!", Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * Each key gets its own preferences file with the same name, and the int is stored under that
     * key inside it. showPreferences must use the same file name and key to read it back.
     * commit() writes synchronously before returning, so the next read sees the new value.
     */
    private void SavePreferences(String key, int value) {
        SharedPreferences sp = getSharedPreferences(key, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Reads the int stored under key in the preferences file of the same name, matching
     * SavePreferences; an absent value returns 0, so a counter that was never saved takes the
     * immediate-launch path.
     */
    private int showPreferences(String key) {
        SharedPreferences sp = getSharedPreferences(key, MODE_PRIVATE);
        /**
         * Get value
         */
        return sp.getInt(key, 0);

    }

}
