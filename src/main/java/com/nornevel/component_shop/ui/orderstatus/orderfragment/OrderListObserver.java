package com.nornevel.component_shop.ui.orderstatus.orderfragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.nornevel.component_shop.bean.OrderStatusBean;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;

import java.util.ArrayList;

/**
 * Handles one order-list response. Every outcome stops the refresh spinner first.
 */
class OrderListObserver implements ObserverOnNextListener {

    final OrderFragmentPresenter presenter;
    final SwipeRefreshLayout refreshLayout;

    OrderListObserver(OrderFragmentPresenter presenter, SwipeRefreshLayout refreshLayout) {
        this.presenter = presenter;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onNext(Object o) {
        handleResult((ArrayList<OrderStatusBean>) o);
    }

    public void handleResult(ArrayList<OrderStatusBean> s) {
        refreshLayout.setRefreshing(false);
        // A null result is handled as an error and shows the reload prompt. An empty list still
        // goes to refreshUI.
        if (s != null) {
            for (int i = 0; i < s.size(); i++) {
                // States must be mapped before refreshUI, because the adapter reads only
                // ordermystate.
                presenter.mapState(s.get(i));
            }
            presenter.view.refreshUI(s);
        } else {
            onError(null);
        }
    }

    @Override
    public void onError(Throwable e) {
        refreshLayout.setRefreshing(false);
        // Both failure paths show an empty message with a reload action.
        presenter.view.showError("", new ApiErrorReloadListener(this));

    }

    @Override
    public void onApiMsg(String msg) {
        refreshLayout.setRefreshing(false);
        presenter.view.showError("", new ApiMsgReloadListener(this));

    }
}
