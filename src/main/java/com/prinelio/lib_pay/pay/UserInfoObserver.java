/*
 * Handles the payment-password check for balance payment, where the returned user's ispaypass
 * picks the next step. A value of 1 opens the password popup through the view. Any other value,
 * including 0, sends the user to the set-password screen, and nothing is paid until submit is
 * pressed again. Errors and API messages are shown as toasts.
 */
package com.prinelio.lib_pay.pay;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.bean.UserBean;
import com.prinelio.base_code.utils.CommonUtil;

class UserInfoObserver implements ObserverOnNextListener<UserBean> {
    final PayPresenter presenter;

    UserInfoObserver(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(UserBean result) {
        handleUserInfo(result);
    }

    public void handleUserInfo(UserBean bean) {
        if (bean.getIspaypass() == 1) {
            presenter.payView.showRightTopPopwindow();
        } else {
            ARouter.getInstance().build("/mine/SetPayPassActivity").navigation();
        }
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
