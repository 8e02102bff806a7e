/*
 * Handles a cart row's minus button by asking the presenter for a "minus" count update on the
 * bean's id.
 */
package com.nornevel.component_shop.ui.shopcar

import android.view.View
import com.nornevel.component_shop.bean.ShopcartBean
import com.prinelio.base_code.utils.CommonUtil
import com.chad.library.adapter.base.BaseViewHolder

internal class CartMinusListener(
    private val adapter: ShopCarAdapter,
    private val count: Int,
    private val bean: ShopcartBean,
    private val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        // count is the value captured at bind time, so 2 sends a request while 1 or less only
        // shows a toast.
        if (this.count > 1) {
            adapter.activityRef!!.presenter!!.updateCartCount(adapter.activityRef!!.userStorage!!.uid, Integer.valueOf(bean.id), 0, "minus", holder.position)
        } else {
            CommonUtil.showToast("不能更少啦~")
        }
    }
}
