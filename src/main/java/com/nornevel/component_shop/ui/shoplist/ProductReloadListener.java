/*
 * Handles the reload tap on the error view shown after a failed product load by calling the view's
 * loadError, which it reaches through the callback's presenter.
 */
package com.nornevel.component_shop.ui.shoplist;

import com.prinelio.base_code.widget.LoadingHelperView;

class ProductReloadListener implements LoadingHelperView.OnClickReLoadListener {
    final ProductLoadCallback callback;

    ProductReloadListener(ProductLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClickReLoading() {
        callback.presenter.view.loadError();
    }
}
