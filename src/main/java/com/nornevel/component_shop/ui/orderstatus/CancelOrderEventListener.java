/*
 * Handles a cancel-order response from the order status presenter. It shows a fixed toast and
 * posts an OrderAllCancelOrderEvent carrying the order id captured at construction, so subscribers
 * on the default EventBus can react. It does not close any screen.
 */
package com.nornevel.component_shop.ui.orderstatus;

import com.nornevel.component_shop.bean.event.OrderAllCancelOrderEvent;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.bean.UserBean;

import org.greenrobot.eventbus.EventBus;

import static com.prinelio.base_code.utils.CommonUtil.showToast;

class CancelOrderEventListener implements ObserverOnNextListener<UserBean> {
    final OrderStatusPresenter presenter;
    final int orderId;

    CancelOrderEventListener(OrderStatusPresenter orderStatusPresenter, int orderId) {
        presenter = orderStatusPresenter;
        this.orderId = orderId;
    }

    @Override
    public void onNext(UserBean result) {
        handleCancelResult(result);
    }

    /**
     * The UserBean is not examined, so every onNext call is treated as a completed cancellation.
     */
    public void handleCancelResult(UserBean result) {
        showToast("\u5df2\u53d6\u6d88\u8ba2\u5355");
        OrderAllCancelOrderEvent allOrdersCancelOrderEvent = new OrderAllCancelOrderEvent(orderId);
        EventBus.getDefault().post(allOrdersCancelOrderEvent);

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
