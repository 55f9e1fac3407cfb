/*
 * Screen that reads a weight and a height, shows a metric and an imperial BMI with a category, and
 * shows ads. onCreate picks AdMob or Facebook for both the native ad and the banner from the
 * status of the first entry in Lal_Splash.ads_array, then wires the calculate and reset buttons.
 * While online, the calculate button keeps a press count in shared preferences: the first two
 * presses compute at once, and the third shows a blocking progress dialog for two seconds before
 * computing and resets the count. Offline presses compute directly, and onDestroy drops any
 * pending delayed computation and its dialog.
 */
package com.taltatia.casiocalculator2020.BMICalculator;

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
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.taltatia.casiocalculator2020.AdsManager;
import com.taltatia.casiocalculator2020.GSTCalCulator.Lal_GSTCalculatorActivity;
import com.taltatia.casiocalculator2020.Lal_Splash;
import com.taltatia.casiocalculator2020.MoreAppActivity;
import com.taltatia.casiocalculator2020.R;
import com.taltatia.casiocalculator2020.TemplateView;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.DecimalFormat;

public class Lal_BMICalculatorActivity extends AppCompatActivity {

    /**
     * The pattern forces no integer digit and allows at most two fraction digits, so 22.857 prints
     * as "22.86" and 0.5 prints as ".5".
     */
    private DecimalFormat TWO_DECIMAL_PLACES = new DecimalFormat(".##");

    Button buttonCalculate;
    EditText inputKg, inputM;
    /**
     * Hold the last parsed input and are overwritten on every successful calculation.
     */
    private double kg, m;

    Lal_MetricFormula lalMetricFormula;
    Lal_ImperialFormula lalImperialFormula;
    TextView showResult, showBMI, showImpBMI,toolbar_title;
    Button reset;
    CardView card_view2;
    RelativeLayout relative_native;
    Toolbar toolbar;
    AdsManager adsManager;
    NativeAdLayout native_ad_container;
    TemplateView template;

    /**
     * In-memory copy of the press count; the stored preference is the source of truth and is
     * re-read on each press.
     */
    int bmiCalbtnCount = 0;
    Lal_BMICategory lalBmiCategory = new Lal_BMICategory();
    /**
     * Stays null until the third online press, which is why onDestroy checks it before dismissing.
     */
    Dialog dialog;
    /**
     * Built while the activity is constructed on the main thread, so its delayed runnables run on
     * that thread and may touch views.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lal_activity_bmicalculator);

        native_ad_container = findViewById(R.id.native_ad_container);
        template=findViewById(R.id.my_template);
        relative_native=findViewById(R.id.relative_native);

        adsManager=new AdsManager(this);

        // A status of "0" selects the AdMob native ad; any other value selects the Facebook one.
        // The banner below uses the same test, so both ads come from one network.
        if (Lal_Splash.ads_array.get(0).getAds_status().equalsIgnoreCase("0")) {
            Admob_native();
        }
        else {
            Fb_loadNativeAd();
        }

        toolbar = findViewById(R.id.toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        // The title is hidden because toolbar_title carries the screen name instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar_title.setText("BMI Calculator");
        RelativeLayout adContainer=findViewById(R.id.GadView);
        if (Lal_Splash.ads_array.get(0).getAds_status().equalsIgnoreCase("0")){
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(Lal_Splash.ads_array.get(0).getBanner());
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            adContainer.addView(mAdView);
        }
        else {
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, Lal_Splash.ads_array.get(0).getFb_banner(),com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            adContainer.addView(adView);
            adView.loadAd();

        }


        buttonCalculate = findViewById(R.id.buttonCalculate);

        inputKg = findViewById(R.id.inputKg);
        inputM = findViewById(R.id.inputM);

        showResult = findViewById(R.id.showResult);
        showBMI = findViewById(R.id.showBMI);
        showImpBMI = findViewById(R.id.showImpBMI);

        card_view2 = findViewById(R.id.card_view2);
        reset = findViewById(R.id.reset);

        buttonCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // isOnline also shows a toast when it returns false, so an offline press gets that
                // message plus an immediate result.
                if (isOnline()) {
                    // Preferences return 0 when nothing is stored, so a fresh install starts
                    // counting from zero.
                    bmiCalbtnCount=showPreferences("bmiCalbtnCount");
                    // Stored counts 0 and 1 compute at once and store 1 and 2; the next press,
                    // finding 2, takes the dialog branch.
                    if (bmiCalbtnCount<=1 ) {
                        bmiCalbtnCount++;
                        SavePreferences("bmiCalbtnCount",bmiCalbtnCount);
                        bmiCalbtn(v);
                    }
                    else if (bmiCalbtnCount==2){
                        bmiCalbtnCount=0;
                        SavePreferences("bmiCalbtnCount",bmiCalbtnCount);
                        // Posted before the dialog exists, but the runnable reads the dialog field
                        // two seconds later on the same thread, after the lines below have
                        // assigned and shown it.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                bmiCalbtn(v);

                            }
                        }, 2000);
                        dialog = new Dialog(Lal_BMICalculatorActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.lal_custom_progressdialog);
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The dialog cannot be dismissed by the user, so the delayed runnable is
                        // what closes it and produces the result.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        LinearLayout layout = dialog.findViewById(R.id.linear1);
                        layout.setVisibility(View.VISIBLE);
                        AVLoadingIndicatorView avi = dialog.findViewById(R.id.avi);
                        avi.smoothToShow();
                        dialog.show();
                    }
                }else {
                    // Offline presses bypass both the counter and the dialog.
                    bmiCalbtn(v);
                }

            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both fields and hiding the card returns the screen to its empty state;
                // the stored press count is not touched.
                inputKg.setText("");
                inputM.setText("");
                card_view2.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure: empty weight, then empty height, then
     * parseability. Because && short-circuits, a bad weight means the height is not parsed or
     * flagged on that press.
     */
    public  void  bmiCalbtn(View view){
        if (inputKg.getText().toString().trim().length() == 0) {
            inputKg.setError("please enter Value");
        } else if (inputM.getText().toString().trim().length() == 0) {
            inputM.setError("please enter Value");
        } else if (isNumber(inputKg) && isNumber(inputM)) {

            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard so the result card that becomes visible next is not covered.
            imm.hideSoftInputFromWindow(buttonCalculate.getWindowToken(), 0);

            card_view2.setVisibility(View.VISIBLE);

            // Both fields hold text that Double.parseDouble accepts. The same kg and m pair feeds
            // both formula objects.
            kg = Double.parseDouble(inputKg.getText().toString());
            m = Double.parseDouble(inputM.getText().toString());

            // New formula objects are built on each calculation, so no result carries over from
            // earlier input.
            lalMetricFormula = new Lal_MetricFormula(kg, m);
            lalImperialFormula = new Lal_ImperialFormula(kg, m);

            showBMI.setText(TWO_DECIMAL_PLACES.format(lalMetricFormula.computeBMI(lalMetricFormula.getInputKg(), lalMetricFormula.getInputM())));
            showImpBMI.setText(TWO_DECIMAL_PLACES.format(lalImperialFormula.computeBMI(lalImperialFormula.getInputKg(), lalImperialFormula.getInputM())));
            // The category comes from the metric BMI, computed again here rather than reused from
            // the line above.
            showResult.setText("Result : " + lalBmiCategory.getCategory(lalMetricFormula.computeBMI(lalMetricFormula.getInputKg(), lalMetricFormula.getInputM())));
        }
    }

    /** A field whose text is no number, such as ".", gets an error instead of a result. */
    private boolean isNumber(EditText field) {
        try {
            // Double.parseDouble ignores surrounding whitespace and also accepts forms such as
            // "1e2", "NaN" and "Infinity", so " 70 " and "1e2" both count as numbers.
            Double.parseDouble(field.getText().toString());
            return true;
        } catch (NumberFormatException e) {
            field.setError("please enter Value");
            return false;
        }
    }

    /** The pending result and its dialog go with the screen, so no late task touches them. */
    @Override
    protected void onDestroy() {
        // A null token removes every pending runnable and message on this handler, including the
        // delayed calculation.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The key is used both as the preferences file name and as the entry name inside it. commit
     * writes synchronously, so the new count is stored before the click handler goes on.
     */
    public  void  SavePreferences(String key,int value){
        SharedPreferences sp = getSharedPreferences(key, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }
    public int showPreferences(String key){
        SharedPreferences getPrefs = getSharedPreferences(key, MODE_PRIVATE);
        // Returns 0 when the file or entry does not exist yet.
        return getPrefs.getInt(key, 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every path, including ids not listed, returns true at the end of the method.
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.moreapp:
                Intent intent=new Intent(this,MoreAppActivity.class);
                startActivity(intent);
                break;

            case R.id.share:
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // The share text links to this app's store page built from its package name.
                share.putExtra(Intent.EXTRA_TEXT, "Hey check out this Awesome " + getResources().getString(R.string.app_name) + "here\n\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
                share.setType("text/plain");
                startActivity(share);
                Toast.makeText(this, "Thank You for Sharing", Toast.LENGTH_LONG).show();
                break;

            case R.id.rateus:
                String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                // These flags open the store page in a separate task that is left out of the
                // history.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try
                {
                    startActivity(intent2);
                }
                catch (ActivityNotFoundException anfe)
                {
                    String packageName = getPackageName();
                    Intent in = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
                    startActivity(in);
                }
                // The thanks toast appears after either the store app or the web fallback has been
                // started.
                Toast.makeText(this, "Thank You for your Rating", Toast.LENGTH_LONG).show();
                break;

        }

        return true;
    }

    /**
     * Online means an active network exists and reports itself both connected and available; a
     * null active network counts as offline.
     */
    public boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        } else {
            Toast.makeText(this, "No Internet connection!", Toast.LENGTH_LONG).show();
            return false;
        }

    }

    /**
     * Loads an AdMob native ad with the unit key from the first ads_array entry. Only a successful
     * load makes the container and template visible; a failed load is ignored, so they keep their
     * layout visibility.
     */
    public void Admob_native() {
        String nativeAd=Lal_Splash.ads_array.get(0).getGl_native_key();
        AdLoader adLoader = new AdLoader.Builder(this, nativeAd)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.
                        relative_native.setVisibility(View.VISIBLE);
                        template.setVisibility(View.VISIBLE);
                        template.setNativeAd(unifiedNativeAd);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    private NativeAd nativeAd;
    /**
     * Log lines from this screen are tagged with the simple name of Lal_GSTCalculatorActivity.
     */
    private final String TAG = Lal_GSTCalculatorActivity.class.getSimpleName();
    /**
     * The ad is kept in a field so that onAdLoaded can hand the same loaded object to inflateAd.
     */
    private void Fb_loadNativeAd() {
        // Instantiate a NativeAd object.
         nativeAd = new NativeAd(this, Lal_Splash.ads_array.get(0).getNative());
        nativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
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
                native_ad_container.setVisibility(View.VISIBLE);
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // Inflate Native Ad into Container
                inflateAd(nativeAd);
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
    private void inflateAd(NativeAd nativeAd) {

        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = native_ad_container;
        // Render the Ad view.
        View adView = NativeAdView.render(this, nativeAd);

        // Height of the ad view: 250dp converted to pixels.
        int dpValue = 250;
        // applyDimension scales by screen density and the cast truncates, so 250dp becomes 500 px
        // at density 2.0 and 656 px at density 2.625.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dpValue,this.getResources().getDisplayMetrics());
        // Add the rendered ad view to the ad container.
        nativeAdLayout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, margin));

    }
}
