package com.nornevel.zmk.ui.login;

import cn.jiguang.share.android.api.AbsPlatform;

import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserBean;
import com.prinelio.base_code.bean.UserStorage;
import com.prinelio.base_code.manager.ConfigManager;
import com.prinelio.base_code.utils.CommonUtil;
import com.example.jpushdemo.PushAliasHelper;

/**
 * Handles the password-login response.
 */
class LoginObserver implements ObserverOnNextListener<UserBean> {

    final LoginPresenter presenter;

    @Override
    public void onNext(UserBean result) {

        onLoginSuccess(result);
    }

    @Override
    public void onError(Throwable apiException) {
        CommonUtil.showToast(apiException.getMessage());
    }

    @Override
    public void onApiMsg(String msg) {
        CommonUtil.showToast(msg);
    }

    LoginObserver(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The user is persisted and installed on the application, the open screens are closed, and
     * the push alias is keyed by phone number. Only after all that is the view told and finished.
     */
    public void onLoginSuccess(UserBean data) {
        UserStorage storage = new UserStorage(BaseApplication.getAppContext());
        storage.login(data);


        BaseApplication.getInstance().setUserStorage(storage);
        ConfigManager.getInstance().clear();

      new PushAliasHelper().setAlias(data.getPhone(), AbsPlatform.getApplicationContext());

        presenter.view.returnLogin();
        presenter.view.activityFinish();
    }

}
