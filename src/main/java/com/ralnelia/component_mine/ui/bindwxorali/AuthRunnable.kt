/*
 * Runs the Alipay authorization call on the worker thread that the activity starts. It posts the
 * result map to the activity's handler as message 2.
 */
package com.ralnelia.component_mine.ui.bindwxorali

import android.os.Message
import com.alipay.sdk.app.AuthTask

class AuthRunnable(private val activity: BindWxorAliActivity,private val authInfo: String) : Runnable {
    override fun run() {
        val alipay = AuthTask(activity)
        val result = alipay.authV2(authInfo, true)
        val msg = Message()
        msg.what = 2
        msg.obj = result
        activity.handler.sendMessage(msg)
    }
}
