/*
 * Handles the reply to the wx code request. It starts the resend countdown, then shows the
 * invite-code field only when the server reports no existing account. Failures become toasts.
 */
package com.nornevel.zmk.ui.register;

import com.nornevel.component_mine.bean.CodeBean;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.utils.CommonUtil;

class CheckExistsObserver implements ObserverOnNextListener<CodeBean> {
    final RegisterPresenter presenter;

    CheckExistsObserver(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(CodeBean result) {
        handleExistsCheck(result);
    }

    public void handleExistsCheck(CodeBean bean) {
        presenter.view.returnCode();
        // Only exists 0 shows the invite-code field; 1 or any other value hides it.
        if (bean.getExists() == 0) {
            presenter.view.canSetPass(true);
        } else {
            presenter.view.canSetPass(false);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        CommonUtil.showToast(throwable.getMessage());
    }

    @Override
    public void onApiMsg(String msg) {
        CommonUtil.showToast(msg);
    }
}
