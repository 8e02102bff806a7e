/*
 * Receives the signed order data for an Alipay payment, which PayPresenter.pay requests when
 * payType is 0. It hands the bean to the view's payAliSdk, which starts the SDK on a worker
 * thread. Errors and API messages are shown as toasts.
 */
package com.prinelio.lib_pay.pay;

import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.utils.CommonUtil;
import com.prinelio.lib_pay.bean.AlipayBean;

class AlipayStartObserver implements ObserverOnNextListener<AlipayBean> {
    final PayPresenter presenter;

    AlipayStartObserver(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(AlipayBean result) {
        startAlipay(result);
    }

    public void startAlipay(AlipayBean bean) {
        presenter.payView.payAliSdk(bean);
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
