/*
 * Handles the login reply that follows a successful registration. On success it saves the returned
 * user and registers the phone number as the push alias. It then installs the storage app-wide,
 * routes to the main screen and finishes the register screen. Errors and server messages are shown
 * as toasts.
 */
package com.nornevel.zmk.ui.register;

import cn.jiguang.share.android.api.AbsPlatform;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.jpushdemo.PushAliasHelper;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserBean;
import com.prinelio.base_code.bean.UserStorage;
import com.prinelio.base_code.manager.ConfigManager;
import com.prinelio.base_code.utils.CommonUtil;

class LoginObserver implements ObserverOnNextListener<UserBean> {
    final RegisterPresenter presenter;

    LoginObserver(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(UserBean result) {
        onLoginSuccess(result);
    }

    public void onLoginSuccess(UserBean bean) {
        UserStorage userStorage = new UserStorage(BaseApplication.getAppContext());
        // The server's UserBean is stored as is, unlike the wx path, which first copies selected
        // fields into a new UserBean.
        userStorage.login(bean);
        PushAliasHelper pushAliasHelper = new PushAliasHelper();
        pushAliasHelper.setAlias(bean.getPhone(), AbsPlatform.getApplicationContext());
        // The app-wide storage is replaced and the open screens closed before navigating, so the main
        // screen starts with the new user.
        BaseApplication.getInstance().setUserStorage(userStorage);
        ConfigManager.getInstance().clear();
        ARouter.getInstance().build("/app/MainActivity").navigation();
        // Finishing last keeps the register screen out of the back stack behind the main screen.
        presenter.view.activityFinish();
    }

    @Override
    public void onError(Throwable e) {
        CommonUtil.showToast(e.getMessage());
    }

    @Override
    public void onApiMsg(String msg) {
        CommonUtil.showToast(msg);
    }
}
