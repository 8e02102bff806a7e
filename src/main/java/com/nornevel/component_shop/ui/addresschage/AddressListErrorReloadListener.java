/*
 * Reload callback for the error view shown on a request error. It reaches the address view through
 * the observer's presenter and asks it to reload.
 */
package com.nornevel.component_shop.ui.addresschage;

import com.prinelio.base_code.widget.LoadingHelperView;

class AddressListErrorReloadListener implements LoadingHelperView.OnClickReLoadListener{
    final AddressListObserver presenter;

    AddressListErrorReloadListener(AddressListObserver presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClickReLoading() {
        presenter.presenter.view.reLoad();
    }
}
