/*
 * Handles the reply to AddressEditPresenter.deleteAddress. On success it posts a
 * DeleteAddressEvent for the row being edited and closes the screen. Errors and API messages are
 * shown as toasts.
 */
package com.nornevel.component_shop.ui.addressedit;

import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.bean.BaseBean;
import com.prinelio.base_code.utils.CommonUtil;

class AddressEditDeleteObserver implements ObserverOnNextListener<BaseBean> {
    final AddressEditPresenter presenter;
    final String position;

    AddressEditDeleteObserver(AddressEditPresenter presenter, String position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onNext(BaseBean result) {
        onDeleteAddressSuccess(result);
    }

    public void onDeleteAddressSuccess(BaseBean o) {
        CommonUtil.showToast("");
        //--------------------------------------事件--------------------------------------
        presenter.postDeleteEvent(Integer.parseInt(position));
        presenter.view.activityFinish();
    }

    @Override
    public void onError(Throwable e) {
        CommonUtil.showToast(e.getMessage());
    }

    @Override
    public void onApiMsg(String msg) {
        CommonUtil.showToast(msg);
    }
}
