/*
 * On success the reply's bean goes to refreshUi. On failure the base handling runs first, then
 * onLoadFailed lets the screen show a failed state.
 */
package com.nornevel.component_mine.ui.relname;

import com.nornevel.component_mine.bean.RelnameAuthBean;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.http.HttpManager;

import okhttp3.Request;

/** The user's real-name state, to the screen. */
class AuthInfoCallback extends HttpManager.RequestCallback<HttpResult<RelnameAuthBean>> {
    final RelnamePresenter presenter;

    AuthInfoCallback(RelnamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(HttpResult<RelnameAuthBean> result) {
        presenter.view.refreshUi(result.data);
    }

    @Override
    public void onFailure(Request request, Exception e) {
        super.onFailure(request, e);
        // Called after super, so whatever the base class does comes first.
        presenter.view.onLoadFailed();
    }
}
