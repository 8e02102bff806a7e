/*
 * Handles the server's reply to a password-confirmed balance payment. A successful reply posts a
 * wxPaySuccess event on the default EventBus, and DoPayActivity turns that event into its success
 * dialog. Errors and API messages only show a toast.
 */
package com.prinelio.lib_pay.pay;

import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.utils.CommonUtil;
import com.prinelio.lib_pay.bean.AlipayBean;
import com.prinelio.lib_pay.bean.event.wxPaySuccess;

import org.greenrobot.eventbus.EventBus;

class AlipayObserver implements ObserverOnNextListener<AlipayBean> {
    final PayPresenter presenter;

    AlipayObserver(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(AlipayBean result) {
        handlePayResult(result);
    }

    public void handlePayResult(AlipayBean bean) {
        EventBus.getDefault().post(new wxPaySuccess());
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
