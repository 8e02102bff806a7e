/*
 * Forwards the adapter's load-more request to TreeFragment.loadList, which fetches the page at the
 * fragment's current pageIndex.
 */
package com.prinelio.component_tree

import com.chad.library.adapter.base.BaseQuickAdapter

class LoadMoreListener(private val fragment: TreeFragment) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        fragment.loadList()
    }
}
