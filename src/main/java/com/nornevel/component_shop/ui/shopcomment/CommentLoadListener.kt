/*
 * Receives one comment-page reply for ShopCommentListActivity. It keeps the request's product,
 * tab, page and page size, so stale replies can be dropped and a failed request retried with the
 * same arguments.
 */
package com.nornevel.component_shop.ui.shopcomment

import com.nornevel.component_shop.bean.ProCommentBean
import com.prinelio.base_code.base.inter.ObserverOnNextListener
import com.prinelio.base_code.utils.CommonUtil

class CommentLoadListener(val activity:ShopCommentListActivity,val productId: Int, val commentType: Int, val page: Int, val pageSize: Int) : ObserverOnNextListener<ProCommentBean> {
    override fun onNext(t: ProCommentBean) {
        handleResult(t)
    }
    override fun onApiMsg(msg: String?) {
        CommonUtil.showToast(msg)
    }
    fun handleResult(proCommentBean: ProCommentBean) {
        // A reply for a tab or page the screen has moved on from is dropped.
        if (commentType != activity.commentType || page != activity.page) {
            return
        }
        activity.hideLoading()
        activity.showComments(proCommentBean)
    }
    override fun onError(e: Throwable) {
        CommonUtil.showToast(e.message)
        // Retry uses this listener's saved parameters, not the activity's current tab or page.
        activity.showError("", RetryLoadListener(this))
    }
}
