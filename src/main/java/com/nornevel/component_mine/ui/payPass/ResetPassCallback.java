/*
 * Handles the reply to the reset request posted by ForGetPayPassworldActivity. The loading
 * indicator covers the request, success shows a toast and closes the screen, and a server error
 * shows its message.
 */
package com.nornevel.component_mine.ui.payPass;

import com.nornevel.component_mine.bean.AccountBean;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.utils.CommonUtil;

import okhttp3.Request;

class ResetPassCallback extends HttpManager.RequestCallback<HttpResult<AccountBean>> {
    final ForGetPayPassworldActivity activity;

    ResetPassCallback(ForGetPayPassworldActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading("");
    }

    @Override
    public void onFinish() {
        activity.hideLoading();
    }

    @Override
    public void onSuccess(HttpResult<AccountBean> httpresult) {
        CommonUtil.showToast("修改成功");
        activity.activityFinish();
    }

    @Override
    public void onError(int code, String msg) {
        // The base handling runs first and the server's own message is then shown as a toast, so
        // the user sees why the reset was refused.
        super.onError(code, msg);
        CommonUtil.showToast(msg);
    }

    @Override
    public void onFailure(Request request, Exception exception) {
    }
}
