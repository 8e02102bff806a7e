package com.nornevel.zmk.ui.register;

import com.nornevel.component_mine.bean.CodeBean;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.utils.CommonUtil;

/**
 * Reply to the register request. Success triggers a login with the stored phone and the field
 * named code, which holds the encrypted password.
 */
class VerifyCodeObserver implements ObserverOnNextListener {
    final RegisterPresenter presenter;
    final String phone;
    final String code;

    VerifyCodeObserver(RegisterPresenter presenter, String phone, String code) {
        this.presenter = presenter;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void onNext(Object o) {
        CodeBean bean = (CodeBean) o;
        proceedRegister(bean);
    }

    public void proceedRegister(CodeBean bean) {
        // The response body is not read. Only reaching onNext matters here.
        presenter.checkVerifyCode(phone, code);
    }

    @Override
    public void onError(Throwable e) {
        CommonUtil.showToast(e.getMessage());
    }

    @Override
    public void onApiMsg(String code) {
        CommonUtil.showToast(code);
    }
}
