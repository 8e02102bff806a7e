/*
 * Turns a tap on a row's edit area into an AddressEditActioEvent on the default EventBus, carrying
 * the bound AddressBean and the holder's position read at tap time.
 */
package com.nornevel.component_shop.ui.addresschage;

import android.view.View;

import com.nornevel.component_shop.bean.AddressBean;
import com.nornevel.component_shop.bean.event.AddressEditActioEvent;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

class AddressEditClickListener implements View.OnClickListener {

    final AddressAdapter adapter;
    final AddressBean item;
    final BaseViewHolder holder;

    AddressEditClickListener(AddressAdapter adapter, AddressBean item, BaseViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        AddressEditActioEvent addressEditActioEvent = new AddressEditActioEvent();
        // The event carries the same bean object the adapter holds, so a subscriber that changes
        // it also changes the row's data.
        addressEditActioEvent.mAddressBean = item;
        addressEditActioEvent.position = holder.getPosition();
        EventBus.getDefault().post(addressEditActioEvent);
    }
}
