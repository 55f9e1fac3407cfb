// Stand-in for the AVLoadingIndicatorView library, which is not served here: a plain
// indeterminate progress view that smoothToShow() makes visible.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /**
     * Shows at once; the library fades the view in.
     */
    public void smoothToShow() {
        setVisibility(View.VISIBLE);
    }
}
