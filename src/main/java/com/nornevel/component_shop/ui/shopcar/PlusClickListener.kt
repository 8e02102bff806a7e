/*
 * Sends a "plus" count update for one cart line through the fragment's presenter, with no local
 * upper limit. As in the "minus" path, the quantity argument is 0 and the position is read at
 * click time.
 */
package com.nornevel.component_shop.ui.shopcar

import android.view.View

import com.nornevel.component_shop.bean.ShopcartBean
import com.chad.library.adapter.base.BaseViewHolder

class PlusClickListener(private val adapter: ShopCarFragmentAdapter,
                        private val bean: ShopcartBean,
                        private val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.fragmentRef!!.presenter!!.updateCartCount(adapter.fragmentRef!!.userStorage!!.uid, Integer.valueOf(bean.id), 0, "plus", holder.position)
    }
}
