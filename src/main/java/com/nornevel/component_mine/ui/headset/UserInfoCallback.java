/*
 * Receives the profile load started by loadUserInfo and moves the view through its states. It
 * shows loading during the request, the error view on a failure or a server error, and reFreshUi
 * with the returned data on success. Both error paths attach a reload listener that asks the view
 * to reload.
 */
package com.nornevel.component_mine.ui.headset;

import com.nornevel.component_mine.bean.UserInfo;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.utils.CommonUtil;

import okhttp3.Request;

class UserInfoCallback extends HttpManager.RequestCallback<HttpResult<UserInfo>> {
    final UserDataPresenter presenter;

    UserInfoCallback(UserDataPresenter presenter) {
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

    /**
     * 请求失败返回失败信息
     */
    @Override
    public void onFailure(Request request, Exception error) {
        CommonUtil.showToast(error.getMessage());
        //提供失败状态UI    在写一个失败重新加载
        presenter.view.showError("", new UserInfoReloadListener(this));

    }

    // show the error view with a reload action on a server error
    @Override
    public void onError(int status, String msg) {
        // The base handling runs first, and then the error view with its reload action replaces
        // the content.
        super.onError(status, msg);
        presenter.view.showError("", new UserInfoErrorReloadListener(this));
    }

    /**
     * 这里是已经知道具体的回调结果类型,所以范型可以直接换成具体的就好
     */
    @Override
    public void onSuccess(HttpResult<UserInfo> result) {
        presenter.view.reFreshUi(result.data);
    }
}
