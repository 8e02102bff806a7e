/*
 * Turns a tap on a row's delete area into an AddressDeleteActioEvent posted on the default
 * EventBus, carrying the address id and the row position. Any subscriber to that event then
 * decides whether and how to delete.
 */
package com.nornevel.component_shop.ui.addresschage;

import android.view.View;

import com.nornevel.component_shop.bean.AddressBean;
import com.nornevel.component_shop.bean.event.AddressDeleteActioEvent;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

class AddressDeleteClickListener implements View.OnClickListener {

    final AddressAdapter adapter;
    final AddressBean item;
    final BaseViewHolder holder;

    AddressDeleteClickListener(AddressAdapter adapter, AddressBean item, BaseViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        AddressDeleteActioEvent addressDeleteActioEvent = new AddressDeleteActioEvent();

        addressDeleteActioEvent.id = item.getId();
        // The layout position is read at tap time rather than at bind time, so it reflects where
        // the row sits when the user taps it.
        addressDeleteActioEvent.position = holder.getLayoutPosition();
        EventBus.getDefault().post(addressDeleteActioEvent);
    }
}
