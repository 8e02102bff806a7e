/*
 * Reload handler for the error page shown when the order request returns an API message; pressing
 * reload asks the view to reload.
 */
package com.nornevel.component_shop.ui.orderstatus.orderfragment;

import com.prinelio.base_code.widget.LoadingHelperView;

class ApiMsgReloadListener implements LoadingHelperView.OnClickReLoadListener {
    final OrderListObserver owner;

    ApiMsgReloadListener(OrderListObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onClickReLoading() {
        owner.presenter.view.reLoad();
    }
}
