/*
 * Handles the reply to the plain code request. Any successful reply starts the countdown on the
 * code button, whatever the CodeBean holds. Errors and server messages become toasts.
 */
package com.nornevel.zmk.ui.register;

import com.nornevel.component_mine.bean.CodeBean;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.utils.CommonUtil;

class SendCodeObserver implements ObserverOnNextListener<CodeBean> {
    final RegisterPresenter presenter;

    SendCodeObserver(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(CodeBean result) {
        handleCodeSent(result);
    }

    public void handleCodeSent(CodeBean bean) {
        // The bean is not read; only a successful reply matters here.
        presenter.view.returnCode();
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
