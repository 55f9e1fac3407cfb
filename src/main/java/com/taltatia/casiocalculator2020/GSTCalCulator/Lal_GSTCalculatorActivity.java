/*
 * Computes a goods-and-services-tax breakdown from an amount and a percentage rate: the net
 * amount, the tax and the total. It also fills a native ad slot from one of two ad networks.
 * onCreate picks the ad network and sets up the toolbar, then findviews wires the calculate and
 * reset buttons. A valid calculate click made while online reads a click counter kept in
 * SharedPreferences, so every third such click waits behind a two-second progress dialog before
 * calculate() writes the results. The handler and dialog fields are shared between that click and
 * onDestroy, which drops the pending task and dismisses the dialog.
 */
package com.taltatia.casiocalculator2020.GSTCalCulator;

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
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.taltatia.casiocalculator2020.AdsManager;
import com.taltatia.casiocalculator2020.Lal_Splash;
import com.taltatia.casiocalculator2020.MoreAppActivity;
import com.taltatia.casiocalculator2020.R;
import com.taltatia.casiocalculator2020.TemplateView;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.DecimalFormat;

public class Lal_GSTCalculatorActivity extends AppCompatActivity {

    private final String TAG = Lal_GSTCalculatorActivity.class.getSimpleName();
    EditText amount;
    TextView e_netamount, e_gstamount, e_totalamount,toolbar_title;
    Button calculate, reset;
    CardView card_view2;
    EditText gst;
    /**
     * Formats with at least one integer digit and exactly two decimals, rounding half-even as
     * DecimalFormat does by default, so 180 shows as 180.00 and 0.5 as 0.50.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Built anew for each delayed calculation; the posted task and onDestroy both dismiss
     * whichever dialog this field holds at that moment.
     */
    Dialog dialog;
    /**
     * Created while the activity is constructed on the main thread, so it posts to the main looper
     * and the delayed task may touch views.
     */
    Handler handler = new Handler();
    /**
     * In-memory copy of the count stored under key gstCalCount; each online click reloads it from
     * preferences, so the stored value is what picks the branch.
     */
    int gstCalCount = 0;
    RelativeLayout relative_native;
    AdsManager adsManager;
    RelativeLayout GadView;
    Toolbar toolbar;
    private NativeAd nativeAd;
    NativeAdLayout native_ad_container;
    TemplateView template;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lal_activity_gstcalculator);
        native_ad_container = findViewById(R.id.native_ad_container);
        template = findViewById(R.id.my_template);
        relative_native = findViewById(R.id.relative_native);
        adsManager = new AdsManager(this);
        // Only the first entry of Lal_Splash.ads_array is read: a status equal to "0" selects the
        // AdMob loader, and any other status selects the Facebook one.
        if (Lal_Splash.ads_array.get(0).getAds_status().equalsIgnoreCase("0")) {
            Admob_native();
        } else {
            Fb_loadNativeAd();
        }

        toolbar=findViewById(R.id.toolbar);
        toolbar_title=findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        ActionBar actionBar=getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar_title.setText( "GST Calculator");
        RelativeLayout layout = findViewById(R.id.GadView);

        findviews();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    public void findviews() {
        amount = findViewById(R.id.amount);
        gst = findViewById(R.id.gst);
        e_gstamount = findViewById(R.id.e_gstmount);
        e_netamount = findViewById(R.id.e_netamount);
        e_totalamount = findViewById(R.id.e_totalamount);
        calculate = findViewById(R.id.calculate);
        reset = findViewById(R.id.reset);
        card_view2 = findViewById(R.id.card_view2);

        // Both fields are validated first. Then, only when online, the counter decides whether
        // results appear at once or after a delayed dialog. Every path that computes ends with
        // calculate() and showing card_view2.
        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean valid;

                // The two fields are checked independently, so both error messages can show at
                // once. valid starts true only when amount holds a number.
                if (amount.getText().toString().trim().length() == 0) {
                    amount.setError("please enter amount");
                    valid = false;
                } else {
                    valid = isNumber(amount, "please enter amount");
                }
                if (gst.getText().toString().trim().length() == 0) {
                    gst.setError("please enter gst");
                    valid = false;
                } else if (!isNumber(gst, "please enter gst")) {
                    valid = false;
                }


                // valid is false when either field was empty or unparsable; then nothing is
                // computed and the setError messages stay on the fields.
                if (valid == true) {

                    // When offline, isOnline shows a toast, but this click still calculates at
                    // once and writes the in-memory count back without reloading or advancing it.
                    if (isOnline()) {

                        gstCalCount = showPreferences("gstCalCount");
                        // Counts 0 and 1 compute at once and advance the counter; starting from 0,
                        // the first click leaves 1 stored and the second leaves 2.
                        if (gstCalCount <= 1) {
                            gstCalCount++;
                            SavePreferences("gstCalCount", gstCalCount);
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(calculate.getWindowToken(), 0);
                            SavePreferences("gstCalCount", gstCalCount);
                            calculate();
                            card_view2.setVisibility(View.VISIBLE);
                        } else if (gstCalCount == 2) {

                            // The third click stores 0 before the wait, so the next cycle restarts
                            // even if the screen closes during the delay.
                            gstCalCount = 0;
                            SavePreferences("gstCalCount", gstCalCount);
                            // The task is posted before the dialog below exists. This works
                            // because the task runs on the same thread only after 2000 ms, by
                            // which time the dialog has been built and shown.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(calculate.getWindowToken(), 0);
                                    SavePreferences("gstCalCount", gstCalCount);
                                    calculate();
                                    card_view2.setVisibility(View.VISIBLE);
                                }
                            }, 2000);
                            // Made non-cancelable, including by touches outside, so the user
                            // cannot dismiss it or press calculate again during the two-second
                            // wait.
                            dialog = new Dialog(Lal_GSTCalculatorActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.lal_custom_progressdialog);
                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            LinearLayout linear1 = dialog.findViewById(R.id.linear1);

                            linear1.setVisibility(View.VISIBLE);
                            AVLoadingIndicatorView avi = dialog.findViewById(R.id.avi);
                            avi.smoothToShow();
                            dialog.show();
                        }
                    } else {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(calculate.getWindowToken(), 0);
                        SavePreferences("gstCalCount", gstCalCount);
                        calculate();
                        card_view2.setVisibility(View.VISIBLE);
                    }
                }
            }

        });


        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears both inputs and all three results, hides the results card and returns
                // focus to the amount field; the stored click counter is left as it is.
                e_gstamount.setText("");
                e_netamount.setText("");
                e_totalamount.setText("");
                amount.setText("");
                gst.setText("");
                amount.requestFocus();
                card_view2.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Both fields hold text that Double.parseDouble accepts; the caller checks them first.
     */
    public void calculate() {

        double gstRate = Double.parseDouble(gst.getText().toString().trim());
        double netAmount = Double.parseDouble(amount.getText().toString().trim());

        // Parses the untrimmed amount text again; Double.parseDouble ignores surrounding
        // whitespace, so it shows the same number as netAmount.
        e_netamount.setText("₹" + " " + decimalFormat.format(Double.parseDouble(amount.getText().toString())));
        // Tax is rate times amount over 100. For amount 1000 and rate 18: 18 × 1000 / 100 = 180
        // shows as ₹ 180.00, and the total line below shows 1000 + 180 as ₹ 1180.00.
        e_gstamount.setText("₹" + " " + decimalFormat.format(gstRate * netAmount / 100));
        e_totalamount.setText("₹" + " " + decimalFormat.format(netAmount + netAmount * gstRate / 100));

    }

    /** A field whose text is no number, such as "." or "-", gets the error and is not valid. */
    private boolean isNumber(EditText field, String error) {
        try {
            // The parse is done only to see whether it throws; the value is discarded, and
            // calculate() parses the text again.
            Double.parseDouble(field.getText().toString());
            return true;
        } catch (NumberFormatException e) {
            field.setError(error);
            return false;
        }
    }

    /** The pending calculation and its dialog go with the screen, so no late task touches them. */
    @Override
    protected void onDestroy() {
        // Passing null removes every callback and message pending on this handler, the delayed
        // calculation among them.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the toolbar's up arrow through the same back handling as the hardware back key.
        onBackPressed();
        return true;
    }

    public void SavePreferences(String key, int value) {
        // Each key gets its own preferences file named after the key. commit writes synchronously,
        // so the new count is on disk before the click handler goes on.
        SharedPreferences sharedPreferences = getSharedPreferences(key, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();

    }

    public int showPreferences(String key) {
        SharedPreferences sharedPreferences = getSharedPreferences(key, MODE_PRIVATE);
        // A key never written reads as 0, so the first online calculation starts the cycle at
        // zero.
        return sharedPreferences.getInt(key, 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The method returns true after the switch for every item, handled or not, so each
        // selection is reported as consumed.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.moreapp:
                startActivity(new Intent(Lal_GSTCalculatorActivity.this, MoreAppActivity.class));
                break;

            case R.id.rateus:
                final String appPackageName = getPackageName();
                // Tries the store app's market URI first; the flags open it as a separate task
                // kept out of history.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                try {
                    startActivity(intent);

                } catch (ActivityNotFoundException anfe) {
                    // With no app for market URIs, falls back to the store web page. The thank-you
                    // toast after this shows on either path, whether or not the user rates.
                    final String appPackageName1 = getPackageName();
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName1));
                    startActivity(intent);

                }
                Toast.makeText(this, "Thank You for your Rating", Toast.LENGTH_LONG).show();
                break;
            case R.id.share:
                Intent intent2 = new Intent();
                intent2.setAction(Intent.ACTION_SEND);

                // The shared text is this sentence followed by the store web link ending in this
                // app's package name, sent as plain text to any app that accepts ACTION_SEND.
                String str = "Hey check out this Awesome " + getResources().getString(R.string.app_name) + "here\n\n";
                String strApplink = str + "http://play.google.com/store/apps/details?id=";
                String strmyapp = getPackageName();
                String strshare = strApplink + strmyapp;
                intent2.putExtra(Intent.EXTRA_TEXT, strshare);
                intent2.setType("text/plain");
                startActivity(intent2);
                Toast.makeText(this, "Thank You for Sharing", Toast.LENGTH_LONG).show();
                break;
        }
        return true;
    }

    public boolean isOnline() {

        Context context = getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Needs an active network that reports both connected and available. Otherwise it shows a
        // toast as a side effect and returns false.
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        }
        Toast.makeText(this, "No Internet connection!", Toast.LENGTH_LONG).show();
        return false;
    }

    public void Admob_native() {
        // Uses the native ad unit key of the first ads_array entry. When an ad loads, it is handed
        // to the template view and both the template and its container are made visible. A failed
        // load runs an empty callback and changes nothing.
        AdLoader.Builder builder = new AdLoader.Builder(this, Lal_Splash.ads_array.get(0).getGl_native_key());
        AdLoader adLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                relative_native.setVisibility(View.VISIBLE);
                template.setVisibility(View.VISIBLE);
                template.setNativeAd(unifiedNativeAd);
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void Fb_loadNativeAd() {

        // The placement id comes from getNative on the first ads_array entry. This ad is kept in a
        // field so the load callback can render it.
        nativeAd=new NativeAd(this,Lal_Splash.ads_array.get(0).getNative());


        // Set a listener to get notified on changes or when the native ad is clicked.
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets.
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                relative_native.setVisibility(View.VISIBLE);
                // The container and its parent become visible only once an ad has loaded; onError
                // just logs, so a failed load leaves visibility unchanged.
                native_ad_container.setVisibility(View.VISIBLE);
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // Inflate Native Ad into Container
                View adView = NativeAdView.render(Lal_GSTCalculatorActivity.this, nativeAd);
                int dimensionInDp = 250;
                // Converts 250 dp to pixels for this screen's density, for example 500 px at a
                // density of 2.0. The rendered ad then fills the container's width at that height.
                int dimensionInPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimensionInDp, getResources().getDisplayMetrics());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dimensionInPixel);
                native_ad_container.addView(adView,layoutParams);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        });

        // Request an ad
        nativeAd.loadAd();
    }
}
