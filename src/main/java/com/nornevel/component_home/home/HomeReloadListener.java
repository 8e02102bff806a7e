/*
 * Used by HomeDataObserver.onError. A tap on reload in the error view calls reLoad on the
 * presenter's view.
 */
package com.nornevel.component_home.home;

import com.prinelio.base_code.widget.LoadingHelperView;

class HomeReloadListener implements LoadingHelperView.OnClickReLoadListener {

    final HomeDataObserver observer;

    HomeReloadListener(HomeDataObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClickReLoading() {
        observer.presenter.view.reLoad();
    }
}
