/*
 * Opens the adapter's quantity edit dialog for one cart row, prefilled with the count captured
 * when the row was last bound.
 */
package com.nornevel.component_shop.ui.shopcar

import android.view.View
import com.nornevel.component_shop.bean.ShopcartBean
import com.chad.library.adapter.base.BaseViewHolder

internal class CartCountListener(
    private val adapter: ShopCarAdapter,
    private val bean: ShopcartBean,
    private val count: Int,
    private val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        val id = bean.id
        adapter.showEditCountDialog(id, count, holder.position)
    }
}
