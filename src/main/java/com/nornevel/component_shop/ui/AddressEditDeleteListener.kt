/*
 * A click handler asking the edit screen's presenter to confirm deleting the current address; a
 * null presenter throws.
 */
package com.nornevel.component_shop.ui

import android.view.View

internal class AddressEditDeleteListener(
        private val activity: AddressEditActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Sends the edit id as text to the delete confirmation.
        activity.presenter!!.showDeleteConfirm(activity.getId())
    }
}
