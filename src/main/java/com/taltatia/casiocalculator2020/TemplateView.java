/*
 * A FrameLayout that creates one TextView child in its constructor and, once given a native ad,
 * shows that ad's headline in it.
 */
package com.taltatia.casiocalculator2020;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Shows a loaded native ad inside the tool screens: its headline, in a frame that layouts hold.
 */
public class TemplateView extends FrameLayout {

    private final TextView headline;

    public TemplateView(Context context) {
        // Delegates with null attributes, so creation from code and from layout inflation share
        // the same setup.
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headline = new TextView(context);
        addView(headline);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        // Only the headline is used; a later call replaces the text shown.
        headline.setText(nativeAd.getHeadline());
    }
}
