/*
 * Adapts the HttpManager request lifecycle of the product list load to the presenter's view. Start
 * shows the loading state, finish hides it and stops the swipe-refresh spinner, failure shows an
 * error view with a reload hook, and success hands the whole HttpResult to the view.
 */
package com.nornevel.component_shop.ui.shoplist;

import android.support.v4.widget.SwipeRefreshLayout;

import com.nornevel.component_shop.bean.ProductBean;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.bean.HttpResult;

import okhttp3.Request;

class ProductLoadCallback extends HttpManager.RequestCallback<HttpResult<ProductBean>> {
    final ShopListPresenter presenter;
    final SwipeRefreshLayout refreshLayout;

    ProductLoadCallback(ShopListPresenter presenter, SwipeRefreshLayout refreshLayout) {
        this.presenter = presenter;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onStart() {
        presenter.view.showLoading("");
    }

    @Override
    public void onFinish() {
        presenter.view.hideLoading();
        // Without this, a pull-to-refresh started by the user would keep its spinner showing after
        // the load ends.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(Request request, Exception e) {
        // Passes itself to the reload listener, which reaches the view through this callback's
        // presenter.
        presenter.view.showError("", new ProductReloadListener(this));
    }

    @Override
    public void onSuccess(HttpResult<ProductBean> proBeanHttpResult) {
        presenter.view.loadDataSuccess(proBeanHttpResult);
    }
}
