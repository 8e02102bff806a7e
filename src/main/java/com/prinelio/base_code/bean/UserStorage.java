/*
 * In-memory holder of the signed-in user, token and cookie; BaseApplication creates an instance,
 * and the logged-in flag is also written through TokenStore on login and logout. Login status is
 * decided only by isLogin, and when it is false the getters fall back to empty, null or -1 values
 * while the gate methods toast and open the login route.
 */
package com.prinelio.base_code.bean;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinelio.base_code.utils.CommonUtil;
import com.prinelio.base_code.utils.TokenStore;

/**
 * Describe:用户实体缓存类
 */

public class UserStorage {

    private Context mContext;
    private UserBean user;
    private String token;
    private String cookie;
    private String userFace;

    public UserStorage(Context mContext) {
        this.mContext = mContext;
    }

    public UserBean getUser() {
        return user;
    }

    public String getUserFace() {
        if (!isLogin()) {
            return "";
        }
        return getUser().getUserface();
    }

    //登录
    public void login(UserBean user) {
        this.user = user;
        // Stores the user only; the token has to be set separately through setToken.
        TokenStore.saveLoginState(mContext, true);
    }

    //退出登录
    public void logout() {
        TokenStore.saveLoginState(mContext, false);
        user = null;
        cookie = "";
        token = "";
    }

    //是否登录
    public boolean isLogin() {
        // A user whose id is 0 or -1 counts as logged out, matching the -1 that getUid returns for
        // no user.
        return user != null && user.getUserid() != 0 && user.getUserid() != -1;
    }

    //获取token
    public String getToken() {
        if (isLogin()) {
            return token;
        }
        return null;
    }

    //设置token
    public void setToken(String token){
        this.token = token;
    }

    //获取uid
    public int getUid() {
        if (!isLogin()) {
            return -1;
        }
        return user.getUserid();
    }

    public boolean isgoLogin() {
        if (!isLogin()) {
            CommonUtil.showToast("请先登录");
            ARouter.getInstance().build("/app/LoginActivity").navigation();
            return false;
        }
        return true;
    }

    public boolean isVip() {
        if (!isLogin()) {
            CommonUtil.showToast("请先登录");
            ARouter.getInstance().build("/app/LoginActivity").navigation();
            return false;
        }
        if(user == null){
            return false;
        }
        return user.getIsvip() != 0;
    }

}
