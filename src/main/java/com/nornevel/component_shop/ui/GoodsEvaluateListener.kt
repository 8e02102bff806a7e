/*
 * Click handler that submits all evaluations collected by the activity to the presenter in one
 * call.
 */
package com.nornevel.component_shop.ui

import android.view.View

internal class GoodsEvaluateListener(
        private val activity: GoodsEvaluateActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.presenter!!.submit(activity.getEvaluateBeans())
    }
}
