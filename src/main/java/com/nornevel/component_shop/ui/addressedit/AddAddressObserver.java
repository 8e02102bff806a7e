/*
 * Handles the reply to AddressEditPresenter.addAddress. It keeps the submitted fields so that,
 * once the server returns a usable id, it can post add events carrying them and close the screen.
 * Failure replies and API messages are shown as toasts.
 */
package com.nornevel.component_shop.ui.addressedit;

import android.text.TextUtils;

import com.nornevel.component_shop.bean.AddAddressBean;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.utils.CommonUtil;

class AddAddressObserver implements ObserverOnNextListener<AddAddressBean> {
    final AddressEditPresenter presenter;
    final String user;
    final String phone;
    final String pname;
    final String cname;
    final String rname;
    final String address;
    final int isDefault;


    AddAddressObserver(AddressEditPresenter presenter, String user, String phone, String pname, String cname, String rname, String address, int isDefault) {
        this.presenter = presenter;
        this.user = user;
        this.phone = phone;
        this.pname = pname;
        this.cname = cname;
        this.rname = rname;
        this.address = address;
        this.isDefault = isDefault;
    }

    @Override
    public void onNext(AddAddressBean result) {
        onAddAddressSuccess(result);
    }

    public void onAddAddressSuccess(AddAddressBean o) {
        // An empty id or the id "0" counts as failure: onError is called with null, which shows a
        // toast of "" because there is no exception message.
        if (TextUtils.isEmpty(o.Id) || o.Id.equals("0")) {
            onError(null);
            return;
        }

        CommonUtil.showToast("");

        // Events go out before the screen finishes, using the server's id with the fields the user
        // entered, since the reply carries only the id.
        presenter.postAddEvent(o.Id, user, phone, pname, cname, rname, address, isDefault);
        presenter.view.activityFinish();
    }

    @Override
    public void onError(Throwable e) {
        CommonUtil.showToast(e != null ? e.getMessage() : "");
    }

    @Override
    public void onApiMsg(String msg) {
        CommonUtil.showToast(msg);
    }
}
