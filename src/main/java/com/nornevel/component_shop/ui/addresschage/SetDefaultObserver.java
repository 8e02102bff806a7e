/*
 * Handles the reply to AddressPresenter.setDefaultAddress. On success it broadcasts the address at
 * the captured position and then refreshes that row as the default. API messages and errors are
 * ignored.
 */
package com.nornevel.component_shop.ui.addresschage;

import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.bean.BaseBean;
import com.prinelio.base_code.utils.CommonUtil;

class SetDefaultObserver implements ObserverOnNextListener<BaseBean> {
    final AddressPresenter presenter;
    final int position;

    SetDefaultObserver(AddressPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onNext(BaseBean result) {
        onSetDefaultSuccess(result);
    }

    public void onSetDefaultSuccess(BaseBean o) {
        CommonUtil.showToast("");
        //----------------------------set默认地址-------------------
        presenter.postEditEvent(position);
        presenter.view.refreshDefaultForPosition(position);
    }

    @Override
    public void onApiMsg(String msg) {
    }

    @Override
    public void onError(Throwable e) {

    }
}
