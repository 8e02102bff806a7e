/*
 * Reacts to a cart row's checkbox toggle by recording the new selection on that row's bean, then
 * sending the adapter's whole list and the row position to the activity's presenter.
 */
package com.nornevel.component_shop.ui.shopcar

import android.widget.CompoundButton
import com.nornevel.component_shop.bean.ShopcartBean
import com.chad.library.adapter.base.BaseViewHolder

internal class CartCheckListener(
    private val adapter: ShopCarAdapter,
    private val holder: BaseViewHolder
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Refreshes the adapter's shared list from its current data, so the bean looked up next is
        // the one now shown at this row.
        adapter.shopcartBeans = adapter.data as ArrayList<ShopcartBean>
        val shopcartBean = adapter.shopcartBeans!![holder.position]
        shopcartBean.posCheck = ShopcartBean.PosCheck(holder.position, isChecked)
        adapter.activityRef!!.presenter!!.selectCartItems(adapter.activityRef!!.userStorage!!.uid, adapter.shopcartBeans, holder.position)
        var count = 0
        for (bean in adapter.shopcartBeans!!) {
            if (bean.posCheck != null && bean.posCheck.ischeck()) {
                count++
            }
        }
        if (count != 0 && count == adapter.shopcartBeans!!.size) {
        }
    }
}
