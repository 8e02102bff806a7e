/*
 * Drives the login screen: password login goes through AccountApi with an ApiObserver wrapping
 * LoginObserver, while WeChat login goes through HttpManager with WxLoginCallback. Both callbacks
 * reach the screen through the view field, and release disposes tracked observers when the screen
 * is done.
 */
package com.nornevel.zmk.ui.login;

import android.content.Context;

import com.nornevel.zmk.network.AccountApi;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.net.ApiObserver;
import com.prinelio.base_code.utils.CommonUtil;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginPresenter {
    /**
     * Read directly by LoginObserver and WxLoginCallback; viewRef is the weak copy that release
     * clears.
     */
    LoginView view;

    private WeakReference<LoginView> viewRef;

    private Context context;

    protected List<Disposable> disposables = new ArrayList<>();

    public LoginPresenter(Context context, LoginView view) {
        this.view = view;
        this.context = context;
        viewRef = new WeakReference<>(view);
        this.view = viewRef.get();
    }


    /**
     * 代理新建方法
     */
    protected <E> ApiObserver createObserver(ObserverOnNextListener<E> onNext, Boolean isShowProgress) {
        ApiObserver observer = new ApiObserver<>(onNext, new WeakReference<Context>(context), isShowProgress);
        // Every observer is tracked so release can dispose it; the list only grows.
        disposables.add(observer);
        return observer;
    }

    /**
     * 登录
     */
    public void login(String phone, String pass) {
        AccountApi.login(phone, pass,
                createObserver(new LoginObserver(this), true));
    }




    public void wxLogin(String code) {
        // A blank code returns without a request, so no callback runs.
        if (CommonUtil.isBlank(code)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        HttpManager.get("https://app.example/Api/Login/wxLogin", params, context, new WxLoginCallback(this));
    }


    /**
     * Only blankness is checked, phone first; at the first blank field its toast shows and false
     * comes back.
     */
    public boolean validateInput(String phone, String pass) {
        if (CommonUtil.isBlank(phone)) {
            CommonUtil.showToast("请输入正确的手机号码");
            return false;
        }
        if (CommonUtil.isBlank(pass)) {
            CommonUtil.showToast("密码长度不能小于6位数");
            return false;
        }
        return true;
    }





    public void release() {
        for (Disposable disposable : disposables) {
            // Null and already disposed entries are skipped; viewRef is nulled after clearing, so
            // a second call skips that step.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

}
