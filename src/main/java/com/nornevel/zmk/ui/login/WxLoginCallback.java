/*
 * Handles the answer to the WeChat login request sent by LoginPresenter.wxLogin. The loading
 * indicator shows on start and hides on finish through the presenter's view. On success the isbind
 * flag picks the branch: a bound account is copied into a UserBean, stored, installed and the
 * screen closed, while an unbound one is sent to registration with the WeChat data.
 */
package com.nornevel.zmk.ui.login;

import android.os.Bundle;

import cn.jiguang.share.android.api.AbsPlatform;

import com.nornevel.zmk.bean.WXLoginBean;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.bean.UserBean;
import com.prinelio.base_code.bean.UserStorage;
import com.prinelio.base_code.manager.ConfigManager;
import com.example.jpushdemo.PushAliasHelper;

import com.alibaba.android.arouter.launcher.ARouter;

import okhttp3.Request;

class WxLoginCallback extends HttpManager.RequestCallback<HttpResult<WXLoginBean>> {

    final LoginPresenter presenter;

    @Override
    public void onStart() {
        presenter.view.showLoading("");
    }

    @Override
    public void onFinish() {
        presenter.view.hideLoading();
    }

    @Override
    public void onSuccess(HttpResult<WXLoginBean> response) {


        // The open screens are closed on every successful response, whether or not the account is
        // bound.
        ConfigManager.getInstance().clear();

        // isbind is compared as the string "1"; any other value, such as "0", takes the
        // registration branch.
        if (response.data.getIsbind().equals("1") ){

            //装载用户
            UserStorage storage = new UserStorage(BaseApplication.getAppContext());
            // Only the nine listed fields are copied from WXLoginBean; the rest stay as a new
            // UserBean has them.
            UserBean user = new UserBean();
            user.setUserface(response.data.getUserface());
            user.setPhone(response.data.getPhone());
            user.setRealname(response.data.getRealname());
            user.setUserid(response.data.getUserid());
            user.setUser(response.data.getUser());
            user.setIsvip(response.data.getIsvip());
            user.setTime(response.data.getTime());
            user.setWeixinname(response.data.getWeixinname());
            user.setAliname(response.data.getAliname());
            storage.login(user);

            // The push alias is keyed by phone, as in the password login path.
            new PushAliasHelper().setAlias(user.getPhone(), AbsPlatform.getApplicationContext());

            BaseApplication.getInstance().setUserStorage(storage);

            presenter.view.returnLogin();


            presenter.view.activityFinish();
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("from", "wx");
            // The whole WXLoginBean is passed as a Serializable under "bundle", with "from" set to
            // "wx" to mark where the navigation came from.
            bundle.putSerializable("bundle", response.data);
            ARouter.getInstance()
                    .build("/app/RegisterActivity")
                    .with(bundle)
                    .navigation();
        }
    }

    @Override
    public void onFailure(Request request, Exception e) {

    }

    WxLoginCallback(LoginPresenter presenter) {

        super();
        this.presenter = presenter;
    }
}
