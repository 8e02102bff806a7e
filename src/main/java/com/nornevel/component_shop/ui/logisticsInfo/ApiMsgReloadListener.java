/*
 * Reload action offered when the logistics request returns an API message; a tap asks the view to
 * reload.
 */
package com.nornevel.component_shop.ui.logisticsInfo;

import com.prinelio.base_code.widget.LoadingHelperView;

class ApiMsgReloadListener implements LoadingHelperView.OnClickReLoadListener {
    final LogisticsInfoObserver observer;

    ApiMsgReloadListener(LogisticsInfoObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClickReLoading() {
        observer.presenter.view.reLoad();
    }
}
