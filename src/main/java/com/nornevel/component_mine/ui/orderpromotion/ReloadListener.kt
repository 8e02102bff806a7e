/*
 * Retry action for the error view that reloads the current page of the same fragment through the
 * callback that showed the error.
 */
package com.nornevel.component_mine.ui.orderpromotion

import com.prinelio.base_code.widget.LoadingHelperView

 internal class ReloadListener(private val callback: RecOrderCallback) : LoadingHelperView.OnClickReLoadListener {
    override fun onClickReLoading() {
        callback.fragment.loadOrders()
    }
}
