/*
 * One object acts as the request callback and also as the dialog's button listener, so the url
 * saved on success is the one the download button opens. The reply's version is compared with this
 * build's by string equality.
 */
package com.nornevel.component_mine.ui.update;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.http.HttpManager;

import java.util.Map;

import okhttp3.Request;

/**
 * The server's newest version {version, url}: a different one than this build's opens a dialog
 * whose button opens the download page. A check that fails stays silent.
 */
class UpdateCallback extends HttpManager.RequestCallback<HttpResult<Map<String, String>>> implements DialogInterface.OnClickListener {
    final UpdateNewApk updater;
    /**
     * Set just before the dialog is shown, so onClick always finds the url of the offered version.
     */
    String url;

    UpdateCallback(UpdateNewApk updater) {
        this.updater = updater;
    }

    @Override
    public void onSuccess(HttpResult<Map<String, String>> response) {
        String version = response.data.get("version");
        // Any difference counts, not only a higher version, so a lower server version also opens
        // the dialog; a missing version does nothing.
        if (version != null && !version.equals(updater.getVersionName())) {
            url = response.data.get("url");
            new AlertDialog.Builder(updater.context)
                    .setTitle("发现新版本 " + version)
                    .setPositiveButton("下载", this)
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    @Override
    public void onFailure(Request request, Exception e) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Hands the url to whatever app handles a view intent for it.
        updater.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
