/*
 * Opens the /mine/SetPayPassActivity route with isBind set to false when the attached view is
 * clicked.
 */
package com.ralnelia.component_mine.ui.headset

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object PayPassClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/mine/SetPayPassActivity").withBoolean("isBind", false).navigation()
    }
}
