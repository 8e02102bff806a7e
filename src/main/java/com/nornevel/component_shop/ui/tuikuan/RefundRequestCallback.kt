/*
 * Handles the refund request's lifecycle for RefundActivity. Loading shows on start and hides on
 * finish, and failures and error codes become toasts. Success posts an OrderAllRefundEvent with
 * the activity's orderId on the default EventBus, then closes the activity.
 */
package com.nornevel.component_shop.ui.tuikuan

import com.nornevel.component_shop.bean.event.OrderAllRefundEvent
import com.prinelio.base_code.http.HttpManager
import com.prinelio.base_code.bean.BaseBean
import com.prinelio.base_code.bean.HttpResult
import com.prinelio.base_code.utils.CommonUtil
import okhttp3.Request
import org.greenrobot.eventbus.EventBus

public class RefundRequestCallback(private val activity: RefundActivity) : HttpManager.RequestCallback<HttpResult<BaseBean>>() {
    override fun onStart() {
        activity.showLoading("")
    }

    override fun onFinish() {
        activity.hideLoading()
    }

    override fun onFailure(request: Request, e: Exception) {
        CommonUtil.showToast(e.message)
    }

    override fun onSuccess(response: HttpResult<BaseBean>) {
        CommonUtil.showToast("申请退款中")
        // Carries -1 when the activity was started without an orderId extra.
        val event = OrderAllRefundEvent(activity.orderId)
        EventBus.getDefault().post(event)
        activity.finish()
    }

    override fun onError(code: Int, msg: String?) {
        // The base handling runs first, then the server's message is shown.
        super.onError(code, msg)
        CommonUtil.showToast(msg)
    }
}
