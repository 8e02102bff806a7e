/*
 * Handles the confirm-receipt response for the details screen, acting on the success flag of the
 * returned bean rather than on the call merely completing.
 */
package com.nornevel.component_shop.ui.orderdetails;

import com.nornevel.component_shop.bean.event.OrderAllDetermineOrderEvent;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.bean.BaseBean;

import org.greenrobot.eventbus.EventBus;

import static com.prinelio.base_code.utils.CommonUtil.showToast;

class ConfirmReceiptListener implements ObserverOnNextListener<BaseBean> {
    final OrderDetailsPresenter presenter;
    final int orderId;

    ConfirmReceiptListener(OrderDetailsPresenter orderDetailsPresenter, int orderId) {
        presenter = orderDetailsPresenter;
        this.orderId = orderId;
    }

    @Override
    public void onNext(BaseBean result) {
        handleConfirmResult(result);
    }

    public void handleConfirmResult(BaseBean result) {

        // On success the order id is posted before the screen finishes. On failure the screen
        // stays open and the server message goes through onApiMsg, so it is shown the same way as
        // other API messages.
        if (result.isSuccess()) {
            showToast("\u5df2\u786e\u8ba4\u6536\u8d27");
            OrderAllDetermineOrderEvent event = new OrderAllDetermineOrderEvent(orderId);
            EventBus.getDefault().post(event);
            presenter.view.activityFinish();
        } else {
            onApiMsg(result.getMsg());
        }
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
