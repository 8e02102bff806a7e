/*
 * Opens the /mine/UserPhoneActivity route on click with no extras, and ignores the clicked view.
 */
package com.ralnelia.component_mine.ui.headset

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object PhoneClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/mine/UserPhoneActivity").navigation()
    }
}
