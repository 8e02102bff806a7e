/*
 * Handles the order detail response. On success it saves the pay amount and the resolved status on
 * the presenter, builds the header, address and product rows with presenter helpers, and hands all
 * three to the view in one refreshUI call. A null result shows an error with no retry listener. An
 * exception or an API message shows a toast and then an error state with a retry listener.
 */
package com.nornevel.component_shop.ui.orderdetails;

import com.nornevel.component_shop.bean.OrderDetailBean;
import com.nornevel.component_shop.bean.OrderDetailsHeaderBean;
import com.nornevel.component_shop.bean.OrderMoreWaitPayBean;
import com.nornevel.component_shop.bean.WaitPayAddressBean;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.utils.CommonUtil;

import java.util.ArrayList;

class OrderDetailsObserver implements ObserverOnNextListener<OrderDetailBean> {
    final OrderDetailsPresenter presenter;

    OrderDetailsObserver(OrderDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(OrderDetailBean result) {
        handleDetail(result);
    }

    public void handleDetail(OrderDetailBean data) {
        if (data != null) {
            // Saved before the view refreshes so that onRightButtonClick can pass it on as the
            // payment total.
            presenter.payAmount = data.getPayamount();
            OrderDetailsHeaderBean header = presenter.buildHeader(data);
            // Copied onto the presenter because the left and right button handlers branch on it.
            // Until this runs, status is null.
            presenter.status = header.status;
            ArrayList<WaitPayAddressBean> addressBeans = presenter.buildAddresses(data);
            ArrayList<OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity> proList = presenter.buildProductItems(data);
            presenter.view.refreshUI(header,addressBeans,proList);

        } else {
            // An empty message and a null listener, so no retry action is supplied for a null
            // body.
            presenter.view.showError("",null);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The exception message appears only as a toast; the error state itself gets a null
        // message.
        CommonUtil.showToast(e.getMessage());
        presenter.view.showError(null,new OrderDetailsErrorRetryListener(this));


    }

    @Override
    public void onApiMsg(String msg) {
        CommonUtil.showToast(msg);
        presenter.view.showError(null,new OrderDetailsApiRetryListener(this));
    }
}
