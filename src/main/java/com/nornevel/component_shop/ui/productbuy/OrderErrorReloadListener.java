/*
 * Reload callback that ProductOrderObserver.onError attaches to the error view; a reload tap
 * forwards to the presenter's view.loadError().
 */
package com.nornevel.component_shop.ui.productbuy;

import com.prinelio.base_code.widget.LoadingHelperView;

class OrderErrorReloadListener implements LoadingHelperView.OnClickReLoadListener {
    final ProductOrderObserver parent;

    OrderErrorReloadListener(ProductOrderObserver parent) {
        this.parent = parent;
    }

    @Override
    public void onClickReLoading() {
        parent.presenter.view.loadError();
    }
}
