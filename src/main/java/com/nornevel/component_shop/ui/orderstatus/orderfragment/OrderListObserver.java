/*
 * Receives the order list from a load request, maps each order's state through the presenter, then
 * hands the list to the view. A null list, an error or an API message all stop the refresh spinner
 * and show the error page with a reload action.
 */
package com.nornevel.component_shop.ui.orderstatus.orderfragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.nornevel.component_shop.bean.OrderStatusBean;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;

import java.util.ArrayList;

class OrderListObserver implements ObserverOnNextListener<ArrayList<OrderStatusBean>> {

    final OrderFragmentPresenter presenter;
    final SwipeRefreshLayout refreshLayout;

    OrderListObserver(OrderFragmentPresenter presenter, SwipeRefreshLayout refreshLayout) {
        this.presenter = presenter;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onNext(ArrayList<OrderStatusBean> result) {
        handleResult(result);
    }

    public void handleResult(ArrayList<OrderStatusBean> orders) {
        // Stopped before anything else so the spinner ends even when the list is null.
        refreshLayout.setRefreshing(false);
        if (orders != null) {
            for (int i = 0; i < orders.size(); i++) {
                // Mapping has to finish before refreshUI, because the adapter switches on
                // ordermystate while binding.
                presenter.mapState(orders.get(i));
            }
            presenter.view.refreshUI(orders);
        } else {
            // A null list is routed through onError with a null throwable, so it shows the same
            // error page as a failed request.
            onError(null);
        }
    }

    @Override
    public void onError(Throwable e) {
        refreshLayout.setRefreshing(false);
        presenter.view.showError("", new ApiErrorReloadListener(this));

    }

    @Override
    public void onApiMsg(String msg) {
        refreshLayout.setRefreshing(false);
        presenter.view.showError("", new ApiMsgReloadListener(this));

    }
}
