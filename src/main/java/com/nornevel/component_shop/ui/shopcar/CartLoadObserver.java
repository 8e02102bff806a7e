/*
 * Handles the cart list response for ShopCarPresenter.loadCartList. Every outcome stops the
 * pull-to-refresh spinner. A non-empty list is shown with its checks cleared, and an empty or null
 * list shows the empty state. Errors show the error state, whose reload tap goes through
 * CartReloadListener.
 */
package com.nornevel.component_shop.ui.shopcar;

import android.support.v4.widget.SwipeRefreshLayout;

import com.nornevel.component_shop.bean.ShopcartBean;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.utils.CommonUtil;

import java.util.ArrayList;

class CartLoadObserver implements ObserverOnNextListener<ArrayList<ShopcartBean>> {
    final ShopCarPresenter presenter;
    final SwipeRefreshLayout refreshLayout;

    CartLoadObserver(ShopCarPresenter presenter, SwipeRefreshLayout swipeRefreshLayout) {
        this.presenter = presenter;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onNext(ArrayList<ShopcartBean> shopcartBeans) {
        handleCartList(shopcartBeans);
    }

    public void handleCartList(ArrayList<ShopcartBean> shopcartBeans) {
        // Hide loading via helper - stop SwipeRefreshLayout refreshing
        refreshLayout.setRefreshing(false);
        presenter.view.hideLoading();
        if (shopcartBeans != null && shopcartBeans.size() > 0) {
            //更新Ui

            presenter.view.refreshUi(shopcartBeans);
            // Clears the check state after refreshUi has installed the new list, so selection from
            // before the load does not carry over.
            presenter.view.setChecklist(false);
        } else {
            // Show empty state for null/empty data via helper
            presenter.view.showEmpty(null);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Stop SwipeRefreshLayout refreshing
        refreshLayout.setRefreshing(false);
        //   显示加载错误 点击重新加载
        presenter.view.showError("", new CartReloadListener(this));
    }

    @Override
    public void onApiMsg(String s) {
        // Stop SwipeRefreshLayout refreshing
        refreshLayout.setRefreshing(false);
        CommonUtil.showToast(s);
        // Unlike onError, the API message is also passed on as the error text.
        presenter.view.showError(s, new CartReloadListener(this));
    }
}
