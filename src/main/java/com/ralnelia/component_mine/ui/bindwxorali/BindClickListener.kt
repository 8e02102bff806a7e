/*
 * Starts binding when submit is tapped. For type 1 it shows loading and sends a WeChat user-info
 * authorization request, and the activity takes the reply as a WxBindEvent. Any other type asks
 * the presenter to begin Alipay binding.
 */
package com.ralnelia.component_mine.ui.bindwxorali

import android.view.View
import com.tencent.mm.opensdk.modelmsg.SendAuth

class BindClickListener(private val activity: BindWxorAliActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.type==1) {
            activity.showLoading("")
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "none"
            // The loading shown above is hidden in the activity's WxBindEvent handler.
            activity.wxApi!!.sendReq(req)
        }
        else{
            activity.presenter!!.requestAliBind()
        }
    }
}
