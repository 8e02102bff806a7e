/*
 * Fetches the next comment page when the list reaches its end, using the activity's current
 * product, tab, page and page size.
 */
package com.nornevel.component_shop.ui.shopcomment

import com.chad.library.adapter.base.BaseQuickAdapter

class LoadMoreListener(private val activity: ShopCommentListActivity) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        activity.loadComments(activity.productId, activity.commentType, activity.page, activity.pageSize)
    }
}
