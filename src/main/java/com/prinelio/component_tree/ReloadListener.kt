/*
 * Retries the news list after a failure by calling loadList on the fragment held by the failed
 * callback.
 */
package com.prinelio.component_tree

import com.prinelio.base_code.widget.LoadingHelperView

class ReloadListener(private val callback: NewsListCallback) : LoadingHelperView.OnClickReLoadListener {

    override fun onClickReLoading() {
        callback.fragment.loadList()
    }
}
