/*
 * Wraps the UserInfo load in the view's loading indicator: onStart shows it and onFinish hides it,
 * so clearing it does not depend on a successful reply.
 */
package com.nornevel.component_mine.ui.bindwxorali;

import com.nornevel.component_mine.bean.RelnameBean;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.http.HttpManager;

/** What is bound now goes to the screen. */
class BindInfoCallback extends HttpManager.RequestCallback<HttpResult<RelnameBean>> {
    final BindWxorAliPresenter presenter;

    BindInfoCallback(BindWxorAliPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        // The empty message gives an indicator with no text.
        presenter.view.showLoading("");
    }

    @Override
    public void onFinish() {
        presenter.view.hideLoading();
    }

    @Override
    public void onSuccess(HttpResult<RelnameBean> result) {
        presenter.view.reFreshUI(result.data);
    }
}
