/*
 * Sends each register-screen request through AccountApi and picks the observer that handles its
 * reply; the observers call back into the screen through the package-visible view field. Every
 * request is built by buildRequest, which records it so release can cancel whatever is still
 * pending when the screen closes. The plain flow is code request, then register, then login with
 * the same phone and encrypted password.
 */
package com.nornevel.zmk.ui.register;

import android.content.Context;

import com.nornevel.zmk.bean.WXLoginBean;
import com.nornevel.zmk.network.AccountApi;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.net.ApiObserver;
import com.prinelio.base_code.utils.CommonUtil;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RegisterPresenter {

    /**
     * Read directly by the observers in this package.
     */
    RegisterView view;
    private WeakReference<RegisterView> viewRef;
    protected List<Disposable> disposables = new ArrayList<>();
    private boolean initialized = false;
    private String platformToken;
    private String platformAppId;
    private String platformName;
    private Context context;


    public RegisterPresenter(Context context, RegisterView view) {
        this.view = view;
        this.context = context;
        viewRef = new WeakReference<>(view);
        this.view = viewRef.get();

    }

    /**
     * Wraps the listener in an ApiObserver that holds the context weakly, and records it in
     * disposables; isShow is passed through to ApiObserver.
     */
    protected <E> ApiObserver buildRequest(ObserverOnNextListener<E> listener, Boolean isShow) {
        ApiObserver request = new ApiObserver<E>(listener, new WeakReference<>(context), isShow);
        disposables.add(request);
        return request;
    }

    /** Cancels the requests still in flight and lets go of the screen, when it closes. */
    public void release() {
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        viewRef.clear();
    }

    public void sendVerifyCode(String phone) {

        AccountApi.sendRegCode(phone, 4, buildRequest(new SendCodeObserver(this), true));
    }

    public void sendVerifyCodeWx(String phone) {

        AccountApi.sendRegCodeWX(phone, 4, buildRequest(new CheckExistsObserver(this), true));
    }

    public void register(String phone, String parentId, String verifyCode, String password, String yaoqingcode) {

        // The phone and already encrypted password travel in the observer, so a successful
        // register can log in without asking again.
        AccountApi.register(phone, parentId, verifyCode, password, buildRequest(new VerifyCodeObserver(this, phone, password), true));

    }

    public void registerWx(String phone, String parentId, String verifyCode, String password, String yaoqingcode, WXLoginBean wxLoginBean) {

        // Without the wx profile nothing is sent, and the user is told to authorize again.
        if (wxLoginBean != null) {
            AccountApi.registerWX(phone, parentId, verifyCode, password, platformName, platformAppId, platformToken, wxLoginBean.getSex(), wxLoginBean.getNickname(), wxLoginBean.getUserface(), wxLoginBean.getOpenid(), wxLoginBean.getUnionid(), yaoqingcode, buildRequest(new WxLoginObserver(this), true));
        } else {
            CommonUtil.showToast("第三方授权失败，请返回重新授权");
        }


    }

    /**
     * 用手机号码和密码登录
     *
     * @param phone    手机号码
     * @param password 密码
     */
    public void checkVerifyCode(final String phone, final String password) {

        AccountApi.login(phone, password, buildRequest(new LoginObserver(this), true));
    }


    /**
     * Checks phone, then code, then password, stopping at the first blank one with a toast. In wx
     * mode the password is skipped, so phone "138", code "1234" and an empty password return true.
     */
    public boolean validateInput(String phoneNumber, String verificationCode, String password) {
        if (CommonUtil.isBlank(phoneNumber)) {
            CommonUtil.showToast("请输入正确的手机号码");
            return false;
        }
        if (CommonUtil.isBlank(verificationCode)) {
            CommonUtil.showToast("请输入正确的验证码");
            return false;
        }
        if (view.fromActivity().equals("wx")) {
            return true;
        } else {
            if (CommonUtil.isBlank(password)) {
                CommonUtil.showToast("密码长度不能小于6位数");
                return false;
            }
            return true;
        }
    }

}
