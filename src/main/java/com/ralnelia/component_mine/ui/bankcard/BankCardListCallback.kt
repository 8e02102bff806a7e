/*
 * Drives the bank-card list screen through one HTTP request. It shows loading when the request
 * starts and puts the returned cards into the adapter on success. On failure it shows an error
 * with a retry action, and when the request finishes it hides loading and stops the
 * pull-to-refresh spinner.
 */
package com.ralnelia.component_mine.ui.bankcard

import com.nornevel.component_mine.bean.MyBankBean
import com.prinelio.base_code.http.HttpManager
import com.prinelio.base_code.bean.HttpResult
import okhttp3.Request
import java.util.ArrayList

class BankCardListCallback(val activity: BankCardListActivity) : HttpManager.RequestCallback<HttpResult<ArrayList<MyBankBean>>>() {

    override fun onFinish() {
        activity.hideLoading()
        activity.refreshLayout!!.isRefreshing = false
    }

    override fun onStart() {
        activity.showLoading("")
    }

    override fun onFailure(request: Request, e: Exception) {
        // The retry listener keeps this callback only to reach the activity again.
        activity.showError(e.message, BankCardRetryListener(this))
    }

    override fun onSuccess(response: HttpResult<ArrayList<MyBankBean>>) {
        activity.adapter?.setNewData(response.data)
    }
}
