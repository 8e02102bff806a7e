/*
 * Opens the /shop/AddressActivity route with isBind set to false whenever the attached view is
 * clicked.
 */
package com.ralnelia.component_mine.ui.headset

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object AddressClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/shop/AddressActivity").withBoolean("isBind", false).navigation()
    }

}
