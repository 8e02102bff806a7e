/*
 * Click handler that submits the order with the cart, the entered text, the address, page type and
 * remark, for a logged-in user.
 */
package com.nornevel.component_shop.ui

import android.view.View

internal class ProductBuyListener(
        private val activity: ProductBuyActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // When the user is not logged in, the click does nothing.
        if (activity.userStorage!!.isLogin()) {
            activity.presenter!!.submitOrder(
                    activity.userStorage!!.uid,
                    activity.cartId,
                    activity.editText!!.text.toString(),
                    activity.addressId,
                    activity.pageType.toString(),
                    activity.remark,
                    0
            )
        }
    }
}
