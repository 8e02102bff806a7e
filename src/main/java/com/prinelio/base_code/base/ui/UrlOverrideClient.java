/*
 * WebViewClient for BaseWebViewActivity that sends mailto, geo, tel and smsto links to other apps
 * through an ACTION_VIEW intent, and loads every other URL in the same WebView after showing the
 * activity's loading view.
 */
package com.prinelio.base_code.base.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlOverrideClient extends WebViewClient {
    final BaseWebViewActivity activity;

    UrlOverrideClient( BaseWebViewActivity activity) {
        this.activity = activity;

    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")
                || url.startsWith("smsto:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } else {
            activity.showLoading("");
            view.loadUrl(url);
        }
        // Returning true in both branches means the WebView never navigates on its own; this
        // method performs every load.
        return true;
    }

}
