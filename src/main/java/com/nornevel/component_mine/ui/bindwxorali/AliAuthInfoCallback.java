/*
 * Overrides only onSuccess, so start, finish and failure keep the base RequestCallback's
 * behaviour; the reply's data string goes to loadAli unchanged.
 */
package com.nornevel.component_mine.ui.bindwxorali;

import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.http.HttpManager;

/** The server's sign-in string starts Alipay's authorisation. */
class AliAuthInfoCallback extends HttpManager.RequestCallback<HttpResult<String>> {
    final BindWxorAliPresenter presenter;

    AliAuthInfoCallback(BindWxorAliPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(HttpResult<String> result) {
        presenter.view.loadAli(result.data);
    }
}
