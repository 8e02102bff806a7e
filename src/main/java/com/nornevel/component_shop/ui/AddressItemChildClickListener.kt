/*
 * Routes taps on parts of an address row. A tap on the check icon posts an
 * AddressDefaultActionEvent with the row position and the address id on the default EventBus. A
 * tap on the select area asks the activity's presenter to post an edit event for that position,
 * then closes the activity.
 */
package com.nornevel.component_shop.ui

import android.view.View

import com.nornevel.component_shop.R
import com.nornevel.component_shop.bean.AddressBean
import com.nornevel.component_shop.bean.event.AddressDefaultActionEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import org.greenrobot.eventbus.EventBus

class AddressItemChildClickListener(private val activity: AddressActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val addressBean = adapter.data[position] as AddressBean
        // The event is built on every child tap but posted only for the check icon. Taps on any
        // other child id do nothing.
        val defaultActionEvent = AddressDefaultActionEvent()
        defaultActionEvent.position = position
        defaultActionEvent.id = addressBean.getId()
        if (view.getId() == R.id.iv_checked) {
            EventBus.getDefault().post(defaultActionEvent)
        } else if (view.getId() == R.id.ll_seladdress) {

            activity.presenter?.postEditEvent(position)
            activity.finish()
        }
    }
}
