/*
 * On click, asks the activity to show its quantity dialog for the countEdit field this listener
 * holds.
 */
package com.nornevel.component_shop.ui.gooddeatil

import android.view.View
import android.widget.EditText

internal class InputDialogClickListener(val activity: GoodDeatilActivity, val countEdit: EditText) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.showQuantityDialog(countEdit)
    }
}
