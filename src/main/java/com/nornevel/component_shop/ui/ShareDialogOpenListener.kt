/*
 * Click handler that shows the share layout as a bottom dialog and attaches ShareDialogBinder for
 * when its view is bound.
 */
package com.nornevel.component_shop.ui

import android.view.Gravity
import android.view.View
import com.nornevel.component_shop.R
import com.prinelio.base_code.widget.dialogfragment.CustomDialogHelper

internal class ShareDialogOpenListener(
        internal val activity: OnLineShoppingActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The binder gets this listener so it can reach the activity.
        CustomDialogHelper.show(activity.supportFragmentManager, "1", R.layout.layout_sharedialog, Gravity.BOTTOM, R.style.bottomPop, 0, 0.5f, true, true)
                .setOnBindViewListener(ShareDialogBinder(this))
    }
}
