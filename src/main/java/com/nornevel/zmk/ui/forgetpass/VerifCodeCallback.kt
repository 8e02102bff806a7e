/*
 * Handles the verification-code request. Loading is shown and hidden around it, and failures toast
 * the exception message. Success starts the activity's shared countdown and marks the code button
 * selected.
 */
package com.nornevel.zmk.ui.forgetpass

import com.nornevel.component_mine.bean.CodeBean
import com.nornevel.zmk.R
import com.prinelio.base_code.http.HttpManager
import com.prinelio.base_code.bean.HttpResult
import com.prinelio.base_code.utils.CommonUtil
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import okhttp3.Request

public class VerifCodeCallback(val activity: ForgetPassActivity) : HttpManager.RequestCallback<HttpResult<CodeBean>>() {
    override fun onStart() {
        activity.showLoading("")
    }

    override fun onFinish() {
        activity.hideLoading()
    }

    override fun onFailure(request: Request?, e: Exception) {
        CommonUtil.showToast(e.message.toString())
    }

    override fun onSuccess(response: HttpResult<CodeBean>) {
        // The safe call skips the countdown if timerUtil is still null because initData has not
        // run.
        activity.timerUtil?.startCountdown()
        // Only the selected state is set here, whereas initData sets both isSelected and
        // isEnabled.
        activity.findViewById<QMUIRoundButton>(R.id.bt_code).isSelected = true
    }
}
