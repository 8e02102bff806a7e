/*
 * Handles the pay-password state lookup started by SetPayPassPresenter.loadPayPassState and passes
 * the result to the view's isSetpass, which switches SetPayPassActivity between setting and
 * changing a password. A transport failure shows the error view with a retry that repeats the same
 * lookup through ReloadRetryListener.
 */
package com.nornevel.component_mine.ui.payPass;

import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.bean.UserBean;
import android.util.Log;

import com.prinelio.base_code.http.HttpManager;

import okhttp3.Request;

class PayStateCallback extends HttpManager.RequestCallback<HttpResult<UserBean>> {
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
    public void onFailure(Request request, Exception exception) {
        presenter.view.showError("", new ReloadRetryListener(this));
    }

    @Override
    public void onSuccess(HttpResult<UserBean> result) {
        // A user who has a pay password changes it (with the old one) instead of setting one.
        presenter.view.isSetpass(result.data.getIspaypass() == 1);
}


}
