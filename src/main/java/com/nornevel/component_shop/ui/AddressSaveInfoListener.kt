/*
 * Click handler that reads the name, phone and address text and hands it unchanged to saveAddress.
 */
package com.nornevel.component_shop.ui

import android.view.View

internal class AddressSaveInfoListener(
        private val activity: AddressEditActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The fields must be bound first, or !! throws.
        val name = activity.etName!!.text.toString()
        val phone = activity.etPhone!!.text.toString()
        val address = activity.etAddress!!.text.toString()
        activity.presenter!!.saveAddress(name, phone, address)
    }
}
