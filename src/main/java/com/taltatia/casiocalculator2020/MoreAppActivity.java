/*
 * Sets up the toolbar as the other screens do, then loads, in a WebView, the developer page
 * address joined with the id that Ads.getMoreApp returns.
 */
package com.taltatia.casiocalculator2020;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The in-app list of the maker's other apps: the store's developer page for the more_app_id of
 * the ad configuration, loaded in a WebView that keeps its links inside the app.
 */
public class MoreAppActivity extends AppCompatActivity {

    /**
     * The id is appended directly after "id=", so this constant must keep ending there.
     */
    public static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lal_activity_more_app);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbar_title = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        toolbar_title.setText("More Apps");

        WebView webView = findViewById(R.id.more_app_webview);
        // A plain WebViewClient makes followed links load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(DEVELOPER_PAGE + Ads.getMoreApp());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts as back and closes the page.
        onBackPressed();
        return true;
    }
}
