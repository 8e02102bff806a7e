/*
 * On click, shows layout_sharedialog as a bottom dialog through CustomDialogHelper. It then
 * registers a ShareDialogBindListener, which stores the activity's shareLayout and calls
 * shareProduct once the dialog view is bound.
 */
package com.nornevel.component_shop.ui.gooddeatil

import android.view.Gravity
import android.view.View
import com.nornevel.component_shop.R
import com.prinelio.base_code.widget.dialogfragment.CustomDialogHelper

internal class ShareDialogClickListener(val activity: GoodDeatilActivity): View.OnClickListener {
    override fun onClick(view: View) {
        CustomDialogHelper.show(activity.supportFragmentManager, "1", R.layout.layout_sharedialog, Gravity.BOTTOM, R.style.bottomPop, 0, 0.5f, true, true).setOnBindViewListener(ShareDialogBindListener(this))
    }
}
