/*
 * Handles the bind request started by BindDeviceManagementActivity. It shows the loading overlay
 * while the request runs. On failure it toasts the exception message and leaves the screen open;
 * on success it toasts the server's msg and finishes the activity.
 */
package com.nornevel.component_mine.ui.mydevice;

import com.prinelio.base_code.bean.BaseBean;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.utils.CommonUtil;

import okhttp3.Request;

class BindResultCallback extends HttpManager.RequestCallback<HttpResult<BaseBean>> {
    final BindDeviceManagementActivity activity;

    BindResultCallback(BindDeviceManagementActivity activity) {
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
    public void onFailure(Request request, Exception ex) {
        CommonUtil.showToast(ex.getMessage());
    }

    @Override
    public void onSuccess(HttpResult<BaseBean> result) {
        CommonUtil.showToast(result.msg);
        // The screen closes only after a successful bind; a failure keeps the typed ID for another
        // try.
        activity.finish();
    }
}
