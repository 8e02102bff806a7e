/*
 * Used by HomeDataObserver.onApiMsg. A tap on retry in the error view calls reLoad on the
 * presenter's view.
 */
package com.nornevel.component_home.home;

import com.prinelio.base_code.widget.LoadingHelperView;

class HomeRetryListener implements LoadingHelperView.OnClickReLoadListener {

    final HomeDataObserver observer;

    HomeRetryListener(HomeDataObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClickReLoading() {
        observer.presenter.view.reLoad();
    }
}
