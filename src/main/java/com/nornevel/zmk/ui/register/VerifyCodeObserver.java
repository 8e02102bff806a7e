/*
 * Keeps the phone and password from the register call, so the login that follows needs no input
 * from the screen. Failures only show a toast and leave the user on the screen.
 */
package com.nornevel.zmk.ui.register;

import com.nornevel.component_mine.bean.CodeBean;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.utils.CommonUtil;

/**
 * Reply to the register request. Success triggers a login with the stored phone and encrypted
 * password.
 */
class VerifyCodeObserver implements ObserverOnNextListener<CodeBean> {
    final RegisterPresenter presenter;
    final String phone;
    /**
     * Already encrypted by the screen before register was called.
     */
    final String password;

    VerifyCodeObserver(RegisterPresenter presenter, String phone, String password) {
        this.presenter = presenter;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onNext(CodeBean result) {
        proceedRegister(result);
    }

    public void proceedRegister(CodeBean bean) {
        // The reply body is ignored, and the login reply is handled by LoginObserver.
        presenter.checkVerifyCode(phone, password);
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
