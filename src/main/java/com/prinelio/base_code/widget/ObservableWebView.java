/*
 * Adds nothing to WebView beyond its two constructors, so both code and XML layouts can create it.
 */
package com.prinelio.base_code.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The web page view of BaseWebViewActivity. */
public class ObservableWebView extends WebView {
    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
