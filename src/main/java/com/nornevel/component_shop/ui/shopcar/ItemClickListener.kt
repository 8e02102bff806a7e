/*
 * Forwards a click on a cart row to the adapter's markChecked, with the row's bean and the
 * holder's position as read when the click happens.
 */
package com.nornevel.component_shop.ui.shopcar

import android.view.View

import com.nornevel.component_shop.bean.ShopcartBean
import com.chad.library.adapter.base.BaseViewHolder

class ItemClickListener(private val adapter: ShopCarFragmentAdapter,
                        private val bean: ShopcartBean,
                        private val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) = adapter.markChecked(bean, holder.position)
}
