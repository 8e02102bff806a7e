/*
 * Routes to the forgot-password screen through ARouter on any click; it keeps no state.
 */
package com.nornevel.zmk.ui.login

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object ForgetPasswordClickListener : View.OnClickListener {

    override fun onClick(view: View?) {
        ARouter.getInstance().build("/app/ForgetPassActivity").navigation()
    }
}
