/*
 * Handles the result of the automatic login started from the splash screen. On success it binds
 * the push alias to the user's phone, saves the user in a new UserStorage, installs that storage
 * on BaseApplication, then closes the splash and opens the main screen. An error or an API message
 * is shown as a toast, and the login screen opens instead.
 */
package com.nornevel.zmk;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.jpushdemo.PushAliasHelper;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserBean;
import com.prinelio.base_code.bean.UserStorage;
import com.prinelio.base_code.utils.CommonUtil;

/**
 * Login observer
 */
class LoginObserver implements ObserverOnNextListener<UserBean> {
    final SplashActivity activity;

    LoginObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(UserBean result) {
        onLoginSuccess(result);
    }

    public void onLoginSuccess(UserBean userBean) {
        UserStorage userStorage = new UserStorage(BaseApplication.getAppContext());
        PushAliasHelper aliasHelper = new PushAliasHelper();
        aliasHelper.setAlias(userBean.getPhone(),activity.getApplicationContext());
        userStorage.login(userBean);
        BaseApplication.getInstance().setUserStorage(userStorage);
        // The splash activity is finished before navigating so that it does not remain behind the
        // main screen.
        activity.finish();
        ARouter.getInstance()
                .build("/app/MainActivity")
                .navigation();

    }

    @Override
    public void onError(Throwable e) {
        CommonUtil.showToast(e.getMessage());
        activity.finish();
        ARouter.getInstance()
                .build("/app/LoginActivity")
                .navigation();
    }

    @Override
    public void onApiMsg(String msg) {
        CommonUtil.showToast(msg);
        activity.finish();
        ARouter.getInstance()
                .build("/app/LoginActivity")
                .navigation();
    }
}
