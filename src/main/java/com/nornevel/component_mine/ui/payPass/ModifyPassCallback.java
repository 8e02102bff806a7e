/*
 * Handles the reply to SetPayPassPresenter.modifyPayPass, reaching the screen through the
 * presenter's view field. The loading indicator covers the request, and success shows a toast and
 * closes the screen.
 */
package com.nornevel.component_mine.ui.payPass;

import com.nornevel.component_mine.bean.AccountBean;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.utils.CommonUtil;

import okhttp3.Request;

class ModifyPassCallback extends HttpManager.RequestCallback<HttpResult<AccountBean>> {
    final SetPayPassPresenter presenter;

    ModifyPassCallback(SetPayPassPresenter presenter) {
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
    public void onSuccess(HttpResult<AccountBean> httpresult) {
        CommonUtil.showToast("修改成功");
        // onError is not overridden here, so server errors get only the base RequestCallback
        // handling.
        presenter.view.activityFinish();
    }

    @Override
    public void onFailure(Request request, Exception exception) {
    }
}
