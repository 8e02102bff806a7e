/*
 * Reacts to the verification-code request sent from ForGetPayPassworldActivity. The activity's
 * loading indicator shows for the life of the request, a server error is shown to the user as a
 * toast, and success starts the activity's resend countdown.
 */
package com.nornevel.component_mine.ui.payPass;

import com.nornevel.component_mine.bean.CodeBean;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.utils.CommonUtil;

import okhttp3.Request;

class ForGetCodeCallback extends HttpManager.RequestCallback<HttpResult<CodeBean>> {
    final ForGetPayPassworldActivity activity;

    ForGetCodeCallback(ForGetPayPassworldActivity activity) {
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
    public void onSuccess(HttpResult<CodeBean> httpresult) {
        // The running countdown and the deselected button together mark that a code was just sent.
        activity.timer.startCountdown();
        activity.tv_getCode.setSelected(false);
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        CommonUtil.showToast(msg);
    }

    @Override
    public void onFailure(Request request, Exception exception) {
    }
}
