/*
 * On click, navigates through ARouter to the route /shop/GoodDeatilActivity and passes productId
 * as the int extra "productid".
 */
package com.nornevel.component_shop.ui.gooddeatil

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

internal class ProductDetailNavListener(val productId: Int): View.OnClickListener{
    override fun onClick(view: View) {
        ARouter.getInstance().build("/shop/GoodDeatilActivity").withInt("productid", productId).navigation()
    }
}
