/*
 * Reload action offered when the logistics request fails with an error; a tap asks the view to
 * reload.
 */
package com.nornevel.component_shop.ui.logisticsInfo;

import com.prinelio.base_code.widget.LoadingHelperView;

class ErrorReloadListener implements LoadingHelperView.OnClickReLoadListener {
    final LogisticsInfoObserver observer;

    ErrorReloadListener(LogisticsInfoObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClickReLoading() {
        observer.presenter.view.reLoad();
    }
}
