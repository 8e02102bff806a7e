/*
 * Retry handler attached when the order detail API returns a message. A click goes through the
 * observer's presenter and asks the view to reload.
 */
package com.nornevel.component_shop.ui.orderdetails;

import com.prinelio.base_code.widget.LoadingHelperView;

class OrderDetailsApiRetryListener implements LoadingHelperView.OnClickReLoadListener {
    final OrderDetailsObserver observer;

    OrderDetailsApiRetryListener(OrderDetailsObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClickReLoading() {
        observer.presenter.view.reLoad();
    }
}
