/*
 * Retry handler attached when the order detail request fails with an exception. A click goes
 * through the observer and presenter to the view's reLoad.
 */
package com.nornevel.component_shop.ui.orderdetails;

import com.prinelio.base_code.widget.LoadingHelperView;

class OrderDetailsErrorRetryListener implements LoadingHelperView.OnClickReLoadListener {
    final OrderDetailsObserver observer;

    OrderDetailsErrorRetryListener(OrderDetailsObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClickReLoading() {
        observer.presenter.view.reLoad();
    }
}
