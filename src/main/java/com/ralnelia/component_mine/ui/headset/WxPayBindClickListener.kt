/*
 * Opens the /mine/BindWxorAliActivity route with mType 1 and isBind false on click.
 * AlipayBindClickListener opens the same route with mType 0.
 */
package com.ralnelia.component_mine.ui.headset

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object WxPayBindClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance()
                .build("/mine/BindWxorAliActivity")
                .withInt("mType", 1)
                .withBoolean("isBind", false)
                .navigation()
    }
}
