/*
 * Drives BaseWebViewActivity's loading view from page progress: the first callback shows it once,
 * using the activity's firstLoad flag, and any progress above 90 hides it, so 90 keeps it and 91
 * hides it.
 */
package com.prinelio.base_code.base.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressWebChromeClient extends WebChromeClient {

    final BaseWebViewActivity activity;

    ProgressWebChromeClient(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {


        if (activity.firstLoad) {
            activity.showLoading("");
            activity.firstLoad = false;
        }

        // 加载进度超过90时隐藏加载框
        if (newProgress > 90) {
            activity.hideLoading();
        }


    }

}
