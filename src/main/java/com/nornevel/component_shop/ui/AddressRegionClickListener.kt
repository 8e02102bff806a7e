/*
 * A click handler that hides the keyboard, then asks the edit screen's presenter for the region
 * picker.
 */
package com.nornevel.component_shop.ui

import android.view.View
import com.prinelio.base_code.utils.CommonUtil

internal class AddressRegionClickListener(
        private val activity: AddressEditActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Hide the keyboard first so it does not sit over the picker.
        CommonUtil.hideKeyboard(activity.llAddress)
        // Throws if the presenter is null, after the keyboard has already been hidden.
        activity.presenter!!.showPicker()
    }
}
