/*
 * Reload callback that ProductOrderObserver.onApiMsg attaches to the error view; a reload tap
 * calls the view's loadError() through the observer's presenter.
 */
package com.nornevel.component_shop.ui.productbuy;

import com.prinelio.base_code.widget.LoadingHelperView;

class OrderApiErrorReloadListener implements LoadingHelperView.OnClickReLoadListener {

    final ProductOrderObserver parent;

    OrderApiErrorReloadListener(ProductOrderObserver parent) {
        this.parent = parent;
    }

    @Override
    public void onClickReLoading() {
        parent.presenter.view.loadError();
    }
}
