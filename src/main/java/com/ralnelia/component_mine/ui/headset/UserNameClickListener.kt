/*
 * Opens the /mine/UserNameActivity route with type 0 on click. UserDataActivity attaches it to the
 * name row.
 */
package com.ralnelia.component_mine.ui.headset

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object UserNameClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/mine/UserNameActivity").withInt("type", 0).navigation()
    }
}
