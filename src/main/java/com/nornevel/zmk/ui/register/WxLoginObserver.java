/*
 * Handles the reply to the wx registration. It builds a UserBean from the returned WXLoginBean,
 * stores it and sets the push alias to the phone. It then installs the storage app-wide and routes
 * to the main screen before finishing the register screen. Errors and server messages become
 * toasts.
 */
package com.nornevel.zmk.ui.register;

import cn.jiguang.share.android.api.AbsPlatform;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nornevel.zmk.bean.WXLoginBean;
import com.example.jpushdemo.PushAliasHelper;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserBean;
import com.prinelio.base_code.bean.UserStorage;
import com.prinelio.base_code.manager.ConfigManager;
import com.prinelio.base_code.utils.CommonUtil;

class WxLoginObserver implements ObserverOnNextListener<WXLoginBean> {
    final RegisterPresenter presenter;

    WxLoginObserver(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(WXLoginBean result) {
        onWxLoginSuccess(result);
    }

    public void onWxLoginSuccess(WXLoginBean bean) {
        UserStorage userStorage = new UserStorage(BaseApplication.getAppContext());
        // Only the seven fields copied below reach the stored user; any other UserBean field keeps
        // whatever the no-argument constructor gives it.
        UserBean user = new UserBean();
        user.setUserface(bean.getUserface());
        user.setPhone(bean.getPhone());
        user.setRealname(bean.getRealname());
        user.setUserid(bean.getUserid());
        user.setUser(bean.getUser());
        user.setIsvip(bean.getIsvip());
        user.setTime(bean.getTime());
        userStorage.login(user);
        PushAliasHelper pushAliasHelper = new PushAliasHelper();
        // The alias comes from the copied phone, so it matches what was just stored.
        pushAliasHelper.setAlias(user.getPhone(), AbsPlatform.getApplicationContext());

        // The app-wide storage is replaced and the open screens closed before navigating, so the main
        // screen starts with the new user.
        BaseApplication.getInstance().setUserStorage(userStorage);
        ConfigManager.getInstance().clear();
        ARouter.getInstance().build("/app/MainActivity").navigation();
        // Finishing after navigation keeps the register screen out of the back stack.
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
