/*
 * Callable that shows a confirm dialog asking to cancel the order, passing itself so the confirm
 * handler can reach the activity.
 */
package com.nornevel.component_shop.ui

import com.prinelio.base_code.utils.DialogUtils

internal class CancelOrderFunction(
        internal val activity: OrderDetailsActivity
) : () -> Unit {
    override fun invoke() {
        DialogUtils.showConfirmDialog(
                activity,
                "提示",
                "确定要取消这笔订单吗？",
                "确定",
                CancelOrderConfirmListener(this)
        )
    }
}
