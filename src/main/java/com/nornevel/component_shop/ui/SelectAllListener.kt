/*
 * Click handler that toggles select-all, using the button's current label to decide whether all
 * items get checked or unchecked.
 */
package com.nornevel.component_shop.ui

import android.view.View

internal class SelectAllListener(
        private val activity: CollectShopActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any label other than 全选 clears all checks.
        if (activity.chooseButton!!.text.toString() == "全选") {
            activity.setAllChecked(true)
            activity.updateChooseButtons(true)
        } else {
            activity.setAllChecked(false)
            activity.updateChooseButtons(false)
        }
    }
}
