/*
 * Opens the adapter's edit-count dialog for a cart row. It passes the bean id, the count captured
 * when this listener was built, and the holder's position read at click time.
 */
package com.nornevel.component_shop.ui.shopcar

import android.view.View

import com.nornevel.component_shop.bean.ShopcartBean
import com.chad.library.adapter.base.BaseViewHolder


class ItemCountListener(private val adapter: ShopCarFragmentAdapter,
                        private val bean: ShopcartBean,
                        private val count: Int,
                        private val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.showEditCountDialog(bean.id, count, holder.position)
    }
}
