/*
 * Each action sends one GET with the user's id and hands the reply to its own callback class,
 * which reaches back through the package-visible view field. start loads what is bound now.
 * bindAli needs the user id and auth code from Alipay's answer, so it follows requestAliBind.
 * bindWx takes the code WeChat returns, and stop cancels what is pending.
 */
package com.nornevel.component_mine.ui.bindwxorali;

import android.content.Context;

import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.http.HttpManager;

import java.util.HashMap;
import java.util.Map;

/** The accounts bound for withdrawals: what is bound now, and binding Alipay or WeChat through their sign-in. */
public class BindWxorAliPresenter {
    /**
     * Package-visible so the callback classes of this package can call the screen.
     */
    final BindWxorAliView view;
    private final Context context;

    public BindWxorAliPresenter(Context context, BindWxorAliView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * A new map on each call, so the keys that bindAli or bindWx add never carry into later
     * requests; the uid becomes a string by joining it to an empty string.
     */
    private Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", "" + BaseApplication.getInstance().getUserStorage().getUid());
        return params;
    }

    public void start() {
        HttpManager.get("http://api.example/Api/User/UserInfo", params(), context, new BindInfoCallback(this));
    }

    /**
     * Cancels by context, the same one every request here is sent with.
     */
    public void stop() {
        HttpManager.getInstance().cancel(context);
    }

    /** Asks the server for the string that Alipay's sign-in starts from. */
    public void requestAliBind() {
        HttpManager.get("http://api.example/Api/User/aliAuthInfo", params(), context, new AliAuthInfoCallback(this));
    }

    /**
     * userId goes out as ali_userid and authCode as auth_code, next to userid.
     */
    public void bindAli(String userId, String authCode) {
        Map<String, String> params = params();
        params.put("ali_userid", userId);
        params.put("auth_code", authCode);
        HttpManager.get("http://api.example/Api/User/bindAli", params, context, new AccountBoundCallback(this, true));
    }

    public void bindWx(String code) {
        Map<String, String> params = params();
        params.put("code", code);
        HttpManager.get("http://api.example/Api/User/bindWx", params, context, new AccountBoundCallback(this, false));
    }
}
