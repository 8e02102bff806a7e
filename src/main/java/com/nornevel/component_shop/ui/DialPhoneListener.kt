/*
 * Click handler bound to one logistics record, which hands that record's phone number to the
 * activity's dialog.
 */
package com.nornevel.component_shop.ui

import android.view.View
import com.nornevel.component_shop.bean.LogisticsInfoBean

internal class DialPhoneListener(
        private val activity: LogisticsInfoActivity,
        private val bean: LogisticsInfoBean
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Shows the number; confirming dials it.
        activity.showDialog(bean.tel)
    }
}
