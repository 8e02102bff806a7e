/*
 * Receives order data from the three ProductBuyPresenter order queries. A non-null result is
 * stored in the presenter and passed to refreshUi. A failure or an API message shows a toast and
 * puts the view into its error state, with a reload callback that calls loadError.
 */
package com.nornevel.component_shop.ui.productbuy;

import com.nornevel.component_shop.bean.ProductOrderBean;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.utils.CommonUtil;

class ProductOrderObserver implements ObserverOnNextListener<ProductOrderBean> {
    final ProductBuyPresenter presenter;

    ProductOrderObserver(ProductBuyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(ProductOrderBean productOrderBean) {
        //刷新数据
        handleOrderLoaded(productOrderBean);
    }

    public void handleOrderLoaded(ProductOrderBean productOrderBean) {
        // A null result is ignored, so the presenter keeps its previous order data and the view is
        // not refreshed.
        if (productOrderBean != null) {
            presenter.productOrder = productOrderBean;
            presenter.orderList = productOrderBean.getOrderList();
            presenter.view.refreshUi(productOrderBean);
        }
    }

    @Override
    public void onError(Throwable e) {
        CommonUtil.showToast(e.getMessage());
        // Display error state via helper
        presenter.view.showError("", new OrderErrorReloadListener(this));
    }

    @Override
    public void onApiMsg(String msg) {
        CommonUtil.showToast(msg);
        presenter.view.showError("", new OrderApiErrorReloadListener(this));
    }
}
