/*
 * Receives the home data from the subscription made in HomePresenter.loadHome and passes it to the
 * view's refreshUi. An error and an API message both show a toast first, then the view's error
 * state with a listener whose retry calls the view's reLoad.
 */
package com.nornevel.component_home.home;

import com.nornevel.component_home.bean.HomeDataBean;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.utils.CommonUtil;

class HomeDataObserver implements ObserverOnNextListener<HomeDataBean> {

    final HomePresenter presenter;

    HomeDataObserver(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(HomeDataBean result) {
        refresh(result);

    }

    public void refresh(HomeDataBean data){
        presenter.view.refreshUi(data);
    }

    @Override
    public void onError(Throwable e) {
        CommonUtil.showToast(e.getMessage());
        presenter.view.showError("",new HomeReloadListener(this));
    }

    @Override
    public void onApiMsg(String msg) {
        CommonUtil.showToast(msg);
        presenter.view.showError("",new HomeRetryListener(this));
    }
}
