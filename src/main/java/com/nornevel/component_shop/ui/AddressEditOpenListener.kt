/*
 * Click handler that opens the address edit screen through an ARouter path, using the address
 * activity as the launching context.
 */
package com.nornevel.component_shop.ui

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

internal class AddressEditOpenListener(
        private val activity: AddressActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        ARouter.getInstance()
                .build("/shop/AddressEditActivity")
                .navigation(activity as Context)
    }
}
