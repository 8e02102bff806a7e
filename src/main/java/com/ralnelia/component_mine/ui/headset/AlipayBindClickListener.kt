/*
 * Opens the /mine/BindWxorAliActivity route with mType 0 and isBind false on click.
 * WxPayBindClickListener opens the same route with mType 1.
 */
package com.ralnelia.component_mine.ui.headset

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object AlipayBindClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance()
                .build("/mine/BindWxorAliActivity")
                .withInt("mType", 0)
                .withBoolean("isBind", false)
                .navigation()
    }
}
