/*
 * Reload callback for the error view shown on an API message. It reaches the address view through
 * the observer and its presenter and asks it to reload.
 */
package com.nornevel.component_shop.ui.addresschage;

import com.prinelio.base_code.widget.LoadingHelperView;

class AddressListApiErrorReloadListener implements LoadingHelperView.OnClickReLoadListener{
    final AddressListObserver presenter;

    AddressListApiErrorReloadListener(AddressListObserver presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClickReLoading() {
        presenter.presenter.view.reLoad();
    }
}
