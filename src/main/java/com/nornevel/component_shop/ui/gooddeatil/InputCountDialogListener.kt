/*
 * Handles a quantity dialog button press. It parses the number typed in countEdit, stores it in
 * the activity's quantity, and copies it into outputEdit when it is positive.
 */
package com.nornevel.component_shop.ui.gooddeatil

import android.content.DialogInterface
import android.widget.EditText
import com.prinelio.base_code.utils.CommonUtil
import com.prinelio.base_code.utils.NumberUtil

internal class InputCountDialogListener(val activity: GoodDeatilActivity,val countEdit: EditText, val outputEdit: EditText) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The quantity is stored before it is checked. A zero or negative entry still replaces
        // activity.quantity, while outputEdit keeps its old text.
        activity.quantity = NumberUtil.parseInt(countEdit.text.toString())
        if (activity.quantity > 0) {
            outputEdit.setText("" + activity.quantity)
        } else {
            CommonUtil.showToast("输入有误")
        }
    }
}
