/*
 * Handles a cart row's plus button by sending a "plus" count update for the bean's id to the
 * presenter; unlike the minus button, no bound is checked here.
 */
package com.nornevel.component_shop.ui.shopcar

import android.view.View
import com.nornevel.component_shop.bean.ShopcartBean
import com.chad.library.adapter.base.BaseViewHolder

internal class CartPlusListener(
    private val adapter: ShopCarAdapter,
    private val bean: ShopcartBean,
    private val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.activityRef!!.presenter!!.updateCartCount(adapter.activityRef!!.userStorage!!.uid, Integer.valueOf(bean.id), 0, "plus", holder.position)
    }
}
