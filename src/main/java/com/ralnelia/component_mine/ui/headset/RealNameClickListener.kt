/*
 * Opens the /mine/RelnameActivity route on click. As a stateless object, one instance serves any
 * view.
 */
package com.ralnelia.component_mine.ui.headset

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object RealNameClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/mine/RelnameActivity").navigation()
    }

}
