/*
 * A successful send shows a toast and then calls loadAuthInfo again, so the screen learns the
 * pending state from the server instead of setting it itself; failures keep the base handling.
 */
package com.nornevel.component_mine.ui.relname;

import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.utils.CommonUtil;

/** The form went: the screen shows the check as pending. */
class AuthSubmitCallback extends HttpManager.RequestCallback<HttpResult<Object>> {
    final RelnamePresenter presenter;

    AuthSubmitCallback(RelnamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(HttpResult<Object> result) {
        CommonUtil.showToast("提交成功");
        presenter.loadAuthInfo();
    }
}
