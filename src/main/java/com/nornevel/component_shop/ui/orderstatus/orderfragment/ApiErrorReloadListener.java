/*
 * Reload handler for the error page shown after a failed order request; pressing reload asks the
 * view to load again.
 */
package com.nornevel.component_shop.ui.orderstatus.orderfragment;

import com.prinelio.base_code.widget.LoadingHelperView;

class ApiErrorReloadListener implements LoadingHelperView.OnClickReLoadListener {
    final OrderListObserver owner;

    ApiErrorReloadListener(OrderListObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onClickReLoading() {
        owner.presenter.view.reLoad();
    }
}
