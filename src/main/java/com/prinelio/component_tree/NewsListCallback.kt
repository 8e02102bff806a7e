/*
 * Handles one news-list request for TreeFragment. On finish it clears the spinner and loading
 * state. A first page replaces the adapter data, later pages are appended, and pageIndex then
 * advances by one. A failure shows an error view whose reload calls loadList again at the same
 * pageIndex.
 */
package com.prinelio.component_tree

import com.nornevel.component_home.bean.PostlistBean
import com.prinelio.base_code.bean.HttpResult
import com.prinelio.base_code.http.HttpManager
import okhttp3.Request

class NewsListCallback(internal val fragment: TreeFragment) : HttpManager.RequestCallback<HttpResult<ArrayList<PostlistBean>>>() {

    override fun onStart() {
        fragment.showLoading("")
    }

    override fun onFinish() {
        fragment.hideLoading()
        fragment.refreshLayout!!.isRefreshing = false
    }

    override fun onFailure(request: Request?, e: Exception?) {
        fragment.showError("", ReloadListener(this))
    }

    override fun onSuccess(response: HttpResult<ArrayList<PostlistBean>>) {
        // A null or empty first page shows the empty view. setNewData still runs with that data,
        // so the earlier rows are replaced.
        if (fragment.pageIndex == 0) {
            if (response.data != null) {
                if (response.data!!.size == 0) {
                    fragment.showEmpty("")
                }
            } else {
                fragment.showEmpty("")
            }
            fragment.getAdapter()?.setNewData(response.data)
        } else {
            fragment.getAdapter()?.addData(response.data)
        }

        // With pageSize 10, a 10-item page keeps load-more on, while a 7-item or null page turns
        // it off. loadMoreComplete runs either way to end the adapter's loading state.
        val total = fragment.pageSize
        // A full page means there may be another.
        if (total <= (response.data?.size ?: 0)) {
            fragment.getAdapter()!!.setEnableLoadMore(true)
            fragment.getAdapter()?.loadMoreComplete()
        } else {
            fragment.getAdapter()!!.setEnableLoadMore(false)
            fragment.getAdapter()?.loadMoreComplete()
        }
        fragment.pageIndex++
    }
}
