/*
 * Drives the password-reset request's UI. It shows and hides loading around the call, toasts the
 * exception message on failure, and on success opens the login route and closes the activity.
 */
package com.nornevel.zmk.ui.forgetpass

import com.alibaba.android.arouter.launcher.ARouter
import com.nornevel.component_mine.bean.CodeBean
import com.prinelio.base_code.http.HttpManager
import com.prinelio.base_code.bean.HttpResult
import com.prinelio.base_code.utils.CommonUtil
import okhttp3.Request

public class ResetPassCallback(val activity: ForgetPassActivity) : HttpManager.RequestCallback<HttpResult<CodeBean>>() {
    override fun onStart() {
        activity.showLoading("")
    }

    override fun onFinish() {
        activity.hideLoading()
    }

    override fun onFailure(request: Request?, e: Exception) {
        // toString on a null message produces the text "null" in the toast.
        CommonUtil.showToast(e.message.toString())
    }

    override fun onSuccess(response: HttpResult<CodeBean>) {
        // Login is opened before finish, so the user lands there instead of on the previous
        // screen.
        ARouter.getInstance().build("/app/LoginActivity")
                .navigation()
        activity.finish()
    }
}
