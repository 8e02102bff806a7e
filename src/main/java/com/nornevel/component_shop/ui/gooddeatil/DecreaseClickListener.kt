/*
 * Lowers the quantity shown in countEdit by one on each click and will not go below one.
 */
package com.nornevel.component_shop.ui.gooddeatil

import android.view.View
import android.widget.EditText
import com.prinelio.base_code.utils.CommonUtil
import com.prinelio.base_code.utils.NumberUtil

internal class DecreaseClickListener(val countEdit: EditText) : View.OnClickListener{
    override fun onClick(view: View) {
        // For example, the text "3" becomes "2". The text "1" keeps its value, and a toast is
        // shown instead.
        var count = NumberUtil.parseInt(countEdit.text.toString())

        // at least one item must remain
        if (count > 1) {
            countEdit.setText("" + --count)
        } else {
            CommonUtil.showToast("至少买一件吧")
        }
    }
}
