/*
 * Click handler that flips the collect screen between edit and normal mode, using the button's
 * label as the current state.
 */
package com.nornevel.component_shop.ui

import android.view.View

internal class ShopEditToggleListener(
        private val activity: CollectShopActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (activity.editButton.text.toString() == "编辑") {
            activity.setEditMode(true)
            activity.editButton.text = "取消"
        } else {
            activity.editButton.text = "编辑"
            activity.setEditMode(false)
        }
    }
}
