/*
 * Click handler that sends the screen's type, the user id and the checked beans to the presenter
 * as one batch delete.
 */
package com.nornevel.component_shop.ui

import android.view.View

internal class BatchDeleteListener(
        private val activity: CollectShopActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.getPresenter()!!.deleteCollects(
                activity.getType(),
                activity.getUserStorage()!!.uid,
                activity.getCheckedBeans()
        )
    }
}
