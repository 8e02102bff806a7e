/*
 * Sends a "minus" count update for one cart line through the fragment's presenter, but only when
 * the count captured at construction is above 1.
 */
package com.nornevel.component_shop.ui.shopcar

import android.view.View

import com.nornevel.component_shop.bean.ShopcartBean
import com.chad.library.adapter.base.BaseViewHolder
import com.prinelio.base_code.utils.CommonUtil


class MinusClickListener(private val adapter: ShopCarFragmentAdapter,
                         private val count: Int,
                         private val bean: ShopcartBean,
                         private val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (count > 1) {
            // The quantity argument is 0 here; only the "set" path passes a real number.
            adapter.fragmentRef!!.presenter!!.updateCartCount(adapter.fragmentRef!!.userStorage!!.uid, Integer.valueOf(bean.id), 0, "minus", holder.position)
        } else CommonUtil.showToast("不能更少啦~")
    }
}
