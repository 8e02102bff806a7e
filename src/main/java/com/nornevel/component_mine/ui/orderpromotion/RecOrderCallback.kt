/*
 * Handles the promotion order request for one PromotionFragment, switching its loading, error and
 * empty states and feeding results into its adapter. On failure it shows an error view whose
 * reload goes through ReloadListener back to loadOrders.
 */
package com.nornevel.component_mine.ui.orderpromotion

import com.nornevel.component_mine.bean.OrderProBean
import com.prinelio.base_code.http.HttpManager
import com.prinelio.base_code.bean.HttpResult
import okhttp3.Request

internal class RecOrderCallback(val fragment: PromotionFragment) : HttpManager.RequestCallback<HttpResult<ArrayList<OrderProBean>>>() {


    override fun onStart() {
        fragment.showLoading("")
    }

    override fun onFinish() {
        fragment.hideLoading()
        // Runs after both success and failure, so the pull-to-refresh spinner always stops.
        fragment.refreshLayout!!.isRefreshing = false
    }

    override fun onFailure(request: Request?, exception: Exception?) {
        fragment.showError("", ReloadListener(this))
    }


    override fun onSuccess(response: HttpResult<ArrayList<OrderProBean>>) {
        // On the first page, a null or empty list shows the empty state, and the adapter's data is
        // replaced rather than extended.
        if (fragment.pageIndex == 0) {
            if (response.data != null){
                val data = response.data
                if (data != null && data.size == 0){
                    fragment.showEmpty("")
                }
            }else{
                fragment.showEmpty("")
            }
            fragment.adapter?.setNewData(response.data)
        } else {
            fragment.adapter?.addData(response.data)
        }
        // With pageSize 10, a response of 10 rows enables load-more, while 7 rows or a null list
        // disables it.
        if (fragment.pageSize <= (response.data?.size ?: 0)) {
            fragment.adapter!!.setEnableLoadMore(true)
            fragment.adapter?.loadMoreComplete()
        } else {
            fragment.adapter!!.setEnableLoadMore(false)
            fragment.adapter?.loadMoreComplete()
        }
        // Advanced only on success, so the next load asks for the following page.
        fragment.pageIndex++

    }
}
