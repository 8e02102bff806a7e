/*
 * Shared by bindAli and bindWx in BindWxorAliPresenter; the alipay flag chooses which of the
 * reply's two names reaches the view.
 */
package com.nornevel.component_mine.ui.bindwxorali;

import com.nornevel.component_mine.bean.RelnameBean;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.http.HttpManager;

/** The server bound the account: the screen shows its name. */
class AccountBoundCallback extends HttpManager.RequestCallback<HttpResult<RelnameBean>> {
    final BindWxorAliPresenter presenter;
    final boolean alipay;

    AccountBoundCallback(BindWxorAliPresenter presenter, boolean alipay) {
        this.presenter = presenter;
        this.alipay = alipay;
    }

    @Override
    public void onSuccess(HttpResult<RelnameBean> result) {
        // The flag is fixed at construction, so the reply is read for the account that was asked
        // for and the other name is ignored.
        if (alipay) {
            presenter.view.aliName(result.data.ali_name);
        } else {
            presenter.view.wxName(result.data.weixinname);
        }
    }
}
