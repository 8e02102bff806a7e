/*
 * A click handler for the edit screen that forwards each tap to the activity's presenter and keeps
 * no state of its own.
 */
package com.nornevel.component_shop.ui

import android.view.View

internal class AddressDefaultClickListener(
        private val activity: AddressEditActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Throws if the presenter is still null; flips the default state.
        activity.presenter!!.toggleDefault()
    }
}
