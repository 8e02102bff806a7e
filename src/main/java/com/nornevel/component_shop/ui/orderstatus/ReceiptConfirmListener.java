/*
 * Handles the confirm-receipt response for the order status screen. It shows a fixed toast and
 * posts an OrderAllDetermineOrderEvent with the captured order id to the default EventBus.
 */
package com.nornevel.component_shop.ui.orderstatus;

import com.nornevel.component_shop.bean.event.OrderAllDetermineOrderEvent;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.bean.BaseBean;

import org.greenrobot.eventbus.EventBus;

import static com.prinelio.base_code.utils.CommonUtil.showToast;

class ReceiptConfirmListener implements ObserverOnNextListener<BaseBean> {
    final OrderStatusPresenter presenter;
    final int orderId;

    ReceiptConfirmListener(OrderStatusPresenter orderStatusPresenter, int orderId) {
        presenter = orderStatusPresenter;
        this.orderId = orderId;
    }

    @Override
    public void onNext(BaseBean result) {
        handleConfirmResult(result);
    }

    /**
     * The BaseBean's success flag is not read here, so any onNext call shows the confirmation and
     * posts the event, and the screen stays open.
     */
    public void handleConfirmResult(BaseBean result) {
        showToast("\u5df2\u786e\u8ba4\u6536\u8d27");
        OrderAllDetermineOrderEvent event = new OrderAllDetermineOrderEvent(orderId);
        EventBus.getDefault().post(event);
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
