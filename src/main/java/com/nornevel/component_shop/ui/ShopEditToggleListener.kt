package com.nornevel.component_shop.ui

import android.view.View

internal class ShopEditToggleListener(
        private val activity: CollectShopActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The button label holds the mode: "编辑" means not editing, anything else cancels.
        if (CollectShopActivity.getEditButton(activity).text.toString() == "编辑") {
            CollectShopActivity.switchEditMode(activity, true)
            CollectShopActivity.getEditButton(activity).text = "取消"
        } else {
            CollectShopActivity.getEditButton(activity).text = "编辑"
            CollectShopActivity.switchEditMode(activity, false)
        }
    }
}
