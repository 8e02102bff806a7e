package com.nornevel.component_shop.ui

import android.view.View

class EditModeClickListener(private val activity: ShopCarActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Toggles first, then reads the mode back, so the presenter receives the new value.
        ShopCarActivity.setEditMode(activity,!ShopCarActivity.isEditMode(activity))
        activity.presenter!!.setCheckAllMode(ShopCarActivity.getTvRight(activity), ShopCarActivity.getTvHeji(activity), ShopCarActivity.getTvPriceCount(activity), ShopCarActivity.getTvSubmit(activity), ShopCarActivity.isEditMode(activity))

    }
}
