/*
 * Receives the address list loaded by AddressPresenter.loadAddressList. On success it hands the
 * list to the view to redraw. On a request error or an API message it shows the view's error
 * state, with a listener that calls the view's reLoad when tapped.
 */
package com.nornevel.component_shop.ui.addresschage;

import com.nornevel.component_shop.bean.AddressBean;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;

import java.util.List;

class AddressListObserver implements ObserverOnNextListener<List<AddressBean>> {
    final AddressPresenter presenter;

    AddressListObserver(AddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<AddressBean> result) {
        handleAddressList(result);
    }

    public void handleAddressList(List<AddressBean> o) {
        presenter.view.refreshUI(o);
    }

    @Override
    public void onError(Throwable e) {
        // Each failure path makes its own reload listener, holding this observer so it can reach
        // the presenter's view later.
        presenter.view.showError("", new AddressListErrorReloadListener(this));
    }

    @Override
    public void onApiMsg(String msg) {
        presenter.view.showError("", new AddressListApiErrorReloadListener(this));
    }
}
