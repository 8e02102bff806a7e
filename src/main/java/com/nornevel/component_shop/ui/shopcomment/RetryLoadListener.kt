/*
 * Reissues the request that failed, using the parameters stored in its CommentLoadListener, when
 * the user taps reload on the error view.
 */
package com.nornevel.component_shop.ui.shopcomment

import com.prinelio.base_code.widget.LoadingHelperView

class RetryLoadListener(private val listener: CommentLoadListener) : LoadingHelperView.OnClickReLoadListener {
    override fun onClickReLoading() {
        listener.activity.loadComments(listener.productId, listener.commentType, listener.page, listener.pageSize)
    }
}
