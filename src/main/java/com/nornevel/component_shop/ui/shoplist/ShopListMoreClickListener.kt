/*
 * When clicked, calls toggleDrawer to open or close the activity's left drawer.
 */
package com.nornevel.component_shop.ui.shoplist

import android.view.View

internal class ShopListMoreClickListener(private val activity: ShopListActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.toggleDrawer()
    }
}
