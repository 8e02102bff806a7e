/*
 * Reload callback attached to the cart error view by CartLoadObserver; a reload tap asks the cart
 * view to reload through the observer's presenter.
 */
package com.nornevel.component_shop.ui.shopcar;

import com.prinelio.base_code.widget.LoadingHelperView;

class CartReloadListener implements LoadingHelperView.OnClickReLoadListener {
    final CartLoadObserver observer;

    CartReloadListener(CartLoadObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClickReLoading() {
        // Re-load shopping cart list
        observer.presenter.view.reLoad();
    }
}
