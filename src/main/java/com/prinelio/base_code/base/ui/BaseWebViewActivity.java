/*
 * Web page screen opened through its router path or start(); it reads a url and title from the
 * launching intent and loads the url into an ObservableWebView with JavaScript on. Link handling
 * and progress go to UrlOverrideClient and ProgressWebChromeClient, which call back into this
 * activity's loading views. The firstLoad flag is state shared with ProgressWebChromeClient, which
 * reads and clears it.
 */
package com.prinelio.base_code.base.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prinelio.base_code.R;
import com.prinelio.base_code.utils.DensityUtils;
import com.prinelio.base_code.widget.ObservableWebView;

@Route(path = "/code/BaseWebViewActivity")
public class BaseWebViewActivity extends BaseActivity {
    /**
     * Cleared by ProgressWebChromeClient after its first progress callback, so the loading view is
     * shown automatically only once per activity.
     */
    boolean firstLoad = true;
    private Intent intent;
    private String url;
    private String title;
    private ObservableWebView webView;

    int topMargin;
    int loadCount = 0;

    public static void start(Activity activity, String title, String url) {

        Intent intent = new Intent(activity, BaseWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.layout_webview;
    }

    @Override
    protected String getTitleText() {
        return title;
    }

    @Override
    protected void initData() {
        intent = this.getIntent();
        // Expects the extras that start() puts; a missing url or title key falls back to an empty
        // string.
        url = intent.getExtras().getString("url", "");
        title = intent.getExtras().getString("title", "");
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.webViews);
    }

    @Override
    protected void loadData(Bundle params) {

    }

    @Override
    public void initListener() {

    }


    @Override
    protected View getLoadingTargetView() {
        return webView;
    }

    @Override
    protected void setupWebView() {
        webView.getSettings().setBlockNetworkImage(false);
        webView.loadUrl(url);

        topMargin = DensityUtils.dp2px(50.0F, getApplicationContext());
        //设置
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        //设置
        webView.addJavascriptInterface(new JavascriptBridge(), "android");
        webView.setWebViewClient(new UrlOverrideClient(this));
        webView.setWebChromeClient(new ProgressWebChromeClient(this));
    }

    public class JavascriptBridge {
    }

    @Override
    protected void initParams() {

    }


    @Override
    protected int getMenuId() {
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first; only when no history is left does it finish the
        // activity, and the event then still goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 如果是返回键，退出程序
            if (webView.canGoBack()) {

                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
