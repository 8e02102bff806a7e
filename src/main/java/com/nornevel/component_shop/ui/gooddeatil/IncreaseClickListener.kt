/*
 * Raises the quantity in countEdit by one per click while it stays below the activity's stock.
 */
package com.nornevel.component_shop.ui.gooddeatil

import android.view.View
import android.widget.EditText
import com.prinelio.base_code.utils.CommonUtil
import com.prinelio.base_code.utils.NumberUtil

internal class IncreaseClickListener(val activity: GoodDeatilActivity,val countEdit: EditText) : View.OnClickListener{
    override fun onClick(view: View) {
        var count = NumberUtil.parseInt(countEdit.text.toString()
        )
        // With a stock of 5, the text "4" becomes "5". At "5" a toast is shown and the text stays
        // unchanged.
        if (count < activity.stock) {
            countEdit.setText("" + ++count)
        } else {
            CommonUtil.showToast("掌柜没有那么多!")
        }
    }
}
