package com.nornevel.component_mine.ui.payPass;

import android.util.Log;

import com.prinelio.base_code.http.HttpManager;

import okhttp3.ac;

class PayStateCallback extends HttpManager.RequestCallback<String> {
    final SetPayPassPresenter presenter;

    PayStateCallback(SetPayPassPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.view.showLoading("");
    }

    @Override
    public void onFinish() {
        presenter.view.hideLoading();
    }

    @Override
    public void onFailure(ac response, Exception exception) {
        presenter.view.showError("", new ReloadRetryListener(this));
    }

    @Override
    public void onSuccess(String s) {

        Log.i("tt", s.toString());
    }


}
