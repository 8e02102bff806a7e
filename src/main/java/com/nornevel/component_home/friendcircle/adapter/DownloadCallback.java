/*
 * Receives the progress of each cover download started by AdapterTree.savePictures. All four
 * callbacks are empty, so start, success, failure and finish have no visible effect.
 */
package com.nornevel.component_home.friendcircle.adapter;

import okhttp3.Request;

import com.prinelio.base_code.http.HttpManager;

class DownloadCallback extends HttpManager.RequestCallback<String> {

    final AdapterTree adapter;

    DownloadCallback(AdapterTree adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onFailure(Request request, Exception e) {

    }

    @Override
    public void onFinish() {

    }
}
