/*
 * Receives the signed WeChat order data that PayPresenter.pay requests for any payType other than
 * 0. It hands the bean to the view's payWxSdk, which builds a PayReq and sends it through IWXAPI.
 * API messages are shown as toasts.
 */
package com.prinelio.lib_pay.pay;

import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.utils.CommonUtil;
import com.prinelio.lib_pay.bean.WxpayBean;

class WxpayStartObserver implements ObserverOnNextListener<WxpayBean> {
    final PayPresenter presenter;

    WxpayStartObserver(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(WxpayBean result) {
        startWxpay(result);
    }

    public void startWxpay(WxpayBean bean) {
        presenter.payView.payWxSdk(bean);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onApiMsg(String msg) {
        CommonUtil.showToast(msg);
    }
}
