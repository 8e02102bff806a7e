/*
 * Reports the outcome of a remind-seller request as toasts. Any response passed to onNext shows
 * one fixed confirmation, errors show the exception message, and API messages show as given.
 */
package com.nornevel.component_shop.ui.orderdetails;

import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.bean.HttpResult;

import static com.prinelio.base_code.utils.CommonUtil.showToast;

class RemindSellerListener implements ObserverOnNextListener<HttpResult> {
    final OrderDetailsPresenter presenter;

    RemindSellerListener(OrderDetailsPresenter orderDetailsPresenter) {
        presenter = orderDetailsPresenter;
    }

    @Override
    public void onNext(HttpResult result) {
        handleRemindResult(result);
    }

    /**
     * The HttpResult contents are not read, so no server status changes which text appears.
     */
    public void handleRemindResult(HttpResult result) {
        showToast("\u5df2\u63d0\u9192\u5356\u5bb6\u53d1\u8d27");
    }

    @Override
    public void onError(Throwable e) {
        showToast(e.getMessage());
    }

    @Override
    public void onApiMsg(String msg) {
        showToast(msg);
    }
}
