package com.nornevel.component_shop.ui

import android.view.View

/**
 * Any click on the bound view closes the shop car activity.
 */
class CloseClickListener(private val activity: ShopCarActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
