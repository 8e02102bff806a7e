/*
 * Retry click handler for the shopping error state. It goes from the observer to the presenter to
 * the view and asks the view to reload.
 */
package com.nornevel.component_shop.ui.onlineshoping;

import com.prinelio.base_code.widget.LoadingHelperView;

class ReLoadClickListener implements LoadingHelperView.OnClickReLoadListener {
    final OnlineShoppingObserver observer;

    ReLoadClickListener(OnlineShoppingObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClickReLoading() {
        observer.presenter.view.reLoad();
    }
}
