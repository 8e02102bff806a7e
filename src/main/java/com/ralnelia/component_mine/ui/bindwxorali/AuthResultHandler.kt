/*
 * Receives the Alipay authorization result that AuthRunnable posts as message code 2. On success
 * it asks the presenter to bind the Alipay account, and otherwise it shows a failure toast.
 * Messages with any other code are ignored.
 */
package com.ralnelia.component_mine.ui.bindwxorali

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.Toast
import com.nornevel.component_mine.ui.bindwxorali.AuthResult

class AuthResultHandler(private val activity: BindWxorAliActivity)  :  Handler(){
    override fun handleMessage(msg: Message) {
        // Code 2 matches the what value set in AuthRunnable.
        if (msg.what== 2) {
            // 支付宝授权
            val result = msg.obj as Map<*, *>
            // The result map from the Alipay SDK is treated as string keys and values so
            // AuthResult can read the status, result code, user id and auth code.
            val authResult = AuthResult(result as Map<String, String>, true)
            // 判断 resultStatus 为“9000”且 result_code
            // 为“200”则代表授权成功
            if (TextUtils.equals(authResult.resultStatus, "9000")
                && TextUtils.equals(authResult.resultCode, "200")
            ) {

                // Both the Alipay user id and the auth code are passed to the presenter for the
                // bind request.
                activity.presenter!!.bindAli(authResult.userId,authResult.authCode)

            } else {
                // 其他状态值则为授权失败
                Toast
                    .makeText(
                        activity,
                        "授权失败" + String.format(
                            "authCode:%s",
                            authResult.authCode
                        ), Toast.LENGTH_SHORT
                    )
                    .show()
            }
        }
    }
}
