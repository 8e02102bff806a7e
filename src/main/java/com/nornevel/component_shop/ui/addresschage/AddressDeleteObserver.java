/*
 * Handles the reply to AddressPresenter.deleteAddress. On success it shows a toast and tells the
 * address view to remove the row at the position captured when the request was made. API messages
 * and errors are ignored.
 */
package com.nornevel.component_shop.ui.addresschage;

import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.bean.BaseBean;
import com.prinelio.base_code.utils.CommonUtil;

class AddressDeleteObserver implements ObserverOnNextListener<BaseBean> {
    final AddressPresenter presenter;
    final int position;

    AddressDeleteObserver(AddressPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onNext(BaseBean result) {
        onDeleteSuccess(result);
    }

    public void onDeleteSuccess(BaseBean o) {
        CommonUtil.showToast("");
        // Goes through the presenter's package-visible view field, so the presenter must still
        // hold its view when the reply arrives.
        presenter.view.refreshDeleteForPosition(position);
    }

    @Override
    public void onApiMsg(String msg) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
