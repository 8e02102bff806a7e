/*
 * Full-screen splash screen with no toolbar. One second after loadData it runs checkLogin through
 * SplashDelayTask, which either sends the user to the login screen or starts an automatic login
 * with the stored credentials and hands the result to LoginObserver. Most of the other base-class
 * hooks are left empty.
 */
package com.nornevel.zmk;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nornevel.zmk.network.AccountApi;
import com.prinelio.base_code.base.ui.BaseActivity;
import com.prinelio.base_code.utils.CommonUtil;
import com.prinelio.base_code.utils.PasswordUtils;
import com.prinelio.base_code.utils.TokenStore;

@Route(path = "/app/SplashActivity")
public class SplashActivity extends BaseActivity implements View.OnClickListener {


    @Override
    protected Object getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void loadData(@Nullable Bundle savedInstanceState) {
        // The Handler binds to the calling thread's looper and the task holds this activity, so
        // checkLogin runs on that thread after 1000 ms.
        new Handler().postDelayed(new SplashDelayTask(this), 1000);
    }

    @Override
    protected int getStatusBarColor() {
        return android.R.color.transparent;
    }

    // 开始页面结束，判断是否已经登录过客户端，没有的话进入登录页面，
    // 登录过的话，使用 AccountApi 登录网络，获取返回的数据并把它保存到本地
    // 最后进入主页面
    final void checkLogin() {
        // A missing login flag or an empty stored username sends the user to the login screen.
        if (!TokenStore.isLoggedIn(this) || TokenStore.getUsername(this).length() <= 0) {
            finish();
            ARouter.getInstance()
                    .build("/app/LoginActivity")
                    .navigation();
        } else {
            String pwd = TokenStore.getSecret(context);
            // A stored secret that is non-blank and shorter than 32 characters is encrypted with
            // PasswordUtils first, while a blank secret or one of 32 or more characters is sent as
            // stored. For example, an 8-character secret is encrypted and a 32-character one is
            // not.
            if (!CommonUtil.isBlank(pwd) && pwd.length() < 32) {
                pwd = PasswordUtils.encrypt(TokenStore.getSecret(this));
            }
            // LoginObserver finishes this activity on every outcome, so the splash never stays
            // open after the login request.
            AccountApi.login(TokenStore.getUsername(this), pwd, newRequest(new LoginObserver(this), true));
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    public void refreshData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

}
