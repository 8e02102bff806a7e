/*
 * Starts the refund submission on tap; the blank-reason check happens inside submitRefund.
 */
package com.nornevel.component_shop.ui.tuikuan

import android.view.View

public class RefundSubmitClickListener(private val activity: RefundActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.submitRefund()
    }
}
