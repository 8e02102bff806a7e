/*
 * Handles the add-to-cart and buy-now buttons of the product detail cart popup. It closes the
 * popup, checks the activity's attribute selection and stock, and then passes the quantity typed
 * in countEdit to the presenter.
 */
package com.nornevel.component_shop.ui.gooddeatil

import android.view.View
import android.widget.EditText
import com.prinelio.base_code.utils.CommonUtil

internal class CartClickListener(val activity: GoodDeatilActivity, val type: Int, val countEdit: EditText) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.cartPopup?.dismiss()
        if (CommonUtil.isBlank(activity.getAtrrids()) && activity.hasCheckedAttr) {

            CommonUtil.showToast("请选择完整的商品属性")

        } else if (activity.stock <= 0) {
            CommonUtil.showToast("库存不足")
        } else {
            // type 0 adds to the cart and type 1 buys now. Any other value does nothing once the
            // checks have passed.
            if (type == 0) {
                activity.presenter?.addToCart(activity.productId, activity.mUserStorage!!.getUid(), countEdit.text.toString().toInt(  ), activity.getAtrrids())
            } else if (type == 1) {
                activity.presenter?.buyNow(activity.productId, activity.mUserStorage!!.getUid(), countEdit.text.toString().toInt(), activity.getAtrrids()
                )
            }
        }
    }
}
