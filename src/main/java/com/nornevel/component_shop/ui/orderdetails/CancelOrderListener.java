/*
 * Handles the response of a cancel-order request on the order details screen. It shows a toast,
 * closes the screen, then posts the cancellation on the default EventBus, keyed by the order id
 * given at construction. Errors and server messages become toasts.
 */
package com.nornevel.component_shop.ui.orderdetails;

import android.text.TextUtils;

import com.nornevel.component_shop.bean.event.OrderAllCancelOrderEvent;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.bean.UserBean;

import org.greenrobot.eventbus.EventBus;

import static com.prinelio.base_code.utils.CommonUtil.showToast;

class CancelOrderListener implements ObserverOnNextListener<UserBean> {
    final OrderDetailsPresenter presenter;
    final int orderId;

    CancelOrderListener(OrderDetailsPresenter orderDetailsPresenter, int orderId) {
        presenter = orderDetailsPresenter;
        this.orderId = orderId;
    }

    @Override
    public void onNext(UserBean result) {
        handleCancelResult(result);
    }

    /**
     * The result body is not inspected, and the toast text depends only on presenter.status. The
     * isEmpty check keeps a null status away from equals, so only a status of exactly "5" picks
     * the first text.
     */
    public void handleCancelResult(UserBean result) {
        if (!TextUtils.isEmpty(presenter.status) && presenter.status.equals("5")) {
            showToast("\u5df2\u5220\u9664\u8ba2\u5355");
        } else {
            showToast("\u5df2\u53d6\u6d88\u8ba2\u5355");
        }
        presenter.view.activityFinish();
        EventBus.getDefault().post(new OrderAllCancelOrderEvent(orderId));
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
