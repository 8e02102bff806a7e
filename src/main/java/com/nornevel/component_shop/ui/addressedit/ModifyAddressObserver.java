/*
 * Handles the reply to AddressEditPresenter.modifyAddress. It keeps the submitted fields and row
 * position so that, on a successful reply, it can post a modify event, broadcast the address again
 * if it is the default row, and close the screen. Errors and API messages are shown as toasts.
 */
package com.nornevel.component_shop.ui.addressedit;

import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.bean.BaseBean;
import com.prinelio.base_code.utils.CommonUtil;

class ModifyAddressObserver implements ObserverOnNextListener<BaseBean> {
    final AddressEditPresenter presenter;
    final String id;
    final String user;
    final String phone;
    final String pname;
    final String cname;
    final String rname;
    final String address;
    final int position;
    final int isDefault;


    ModifyAddressObserver(AddressEditPresenter presenter, String id, String user, String phone, String pname, String cname, String rname, String address, int position, int isDefault) {
        this.presenter = presenter;
        this.id = id;
        this.user = user;
        this.phone = phone;
        this.pname = pname;
        this.cname = cname;
        this.rname = rname;
        this.address = address;
        this.position = position;
        this.isDefault = isDefault;
    }

    @Override
    public void onNext(BaseBean result) {
        onModifyAddressSuccess(result);
    }

    public void onModifyAddressSuccess(BaseBean o) {
        // A reply whose isSuccess is false does nothing: there is no toast, no event, and the
        // screen stays open.
        if (o.isSuccess()){
            CommonUtil.showToast("");
            //--------------------------------------事件--------------------------------------
            presenter.postModifyEvent(id, user, phone, pname, cname, rname, address, position, isDefault);
            // Row 0 is the default address, matching the adapter's marker and saveAddress's flag,
            // so only an edit of that row is also broadcast as an AddressBeanEvent.
            if (position == 0) {
                presenter.postAddressBeanEvent(id, user, phone, pname, cname, rname, address);
            }
            // The screen closes only after both events are posted, so subscribers see the change
            // first.
            presenter.view.activityFinish();
        }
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
