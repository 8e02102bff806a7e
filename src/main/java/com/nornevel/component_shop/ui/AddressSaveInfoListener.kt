package com.nornevel.component_shop.ui

import android.view.View

internal class AddressSaveInfoListener(
        private val activity: AddressEditActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Text is passed untrimmed; empty fields reach saveAddress as empty strings.
        val name = AddressEditActivity.getEtName(activity)!!.text.toString()
        val phone = AddressEditActivity.getEtPhone(activity)!!.text.toString()
        val address = AddressEditActivity.getEtAddress(activity)!!.text.toString()
        AddressEditActivity.getPresenter(activity)!!.saveAddress(name, phone, address)
    }
}
