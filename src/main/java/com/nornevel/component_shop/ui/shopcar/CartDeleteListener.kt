/*
 * Requests deletion of a single cart row by having the adapter mark its bean as checked at the
 * row's current position.
 */
package com.nornevel.component_shop.ui.shopcar

import android.view.View
import com.nornevel.component_shop.bean.ShopcartBean
import com.chad.library.adapter.base.BaseViewHolder

internal class CartDeleteListener(private val adapter: ShopCarAdapter, private val shopcartBean: ShopcartBean, private val holder: BaseViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.markChecked(shopcartBean, holder.position)
    }
}
