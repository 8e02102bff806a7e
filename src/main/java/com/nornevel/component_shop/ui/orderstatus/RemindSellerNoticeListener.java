/*
 * Shows the outcome of a remind-seller request from the order status screen as toasts, with errors
 * and API messages shown as given.
 */
package com.nornevel.component_shop.ui.orderstatus;

import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.bean.BaseBean;

import static com.prinelio.base_code.utils.CommonUtil.showToast;

class RemindSellerNoticeListener implements ObserverOnNextListener<BaseBean> {
    final OrderStatusPresenter presenter;

    RemindSellerNoticeListener(OrderStatusPresenter orderStatusPresenter) {
        presenter = orderStatusPresenter;
    }

    @Override
    public void onNext(BaseBean result) {
        handleRemindResult(result);
    }

    public void handleRemindResult(BaseBean result) {
        // Only a bean that reports success produces the confirmation toast; an unsuccessful bean
        // passed to onNext shows nothing.
        if (result.isSuccess())
            showToast("\u5df2\u63d0\u9192\u5546\u5bb6\u53d1\u8d27");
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
