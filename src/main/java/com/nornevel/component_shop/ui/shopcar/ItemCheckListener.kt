package com.nornevel.component_shop.ui.shopcar

import android.widget.CompoundButton

import com.nornevel.component_shop.bean.ShopcartBean
import com.chad.library.adapter.base.BaseViewHolder

class ItemCheckListener(private val adapter: ShopCarFragmentAdapter,
                        private val holder: BaseViewHolder
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Unchecked cast: adapter.data must be an ArrayList at runtime or this throws
        // ClassCastException.
        adapter.shopcartBeans = adapter.data as ArrayList<ShopcartBean>
        // The check state is stored on the bean before the list is passed to the presenter.
        adapter.shopcartBeans!![holder.position].posCheck = ShopcartBean.PosCheck(holder.position, isChecked)
        adapter.fragmentRef!!.presenter!!.selectCartItems(adapter.fragmentRef!!.userStorage!!.uid, adapter.shopcartBeans, holder.position)
        var total = 0
        for (shopcartBean in adapter.shopcartBeans!!) {
            if (shopcartBean.posCheck != null && shopcartBean.posCheck.ischeck()) {
                total++
            }
        }
        // whether every item in the cart is checked
        // False for an empty cart, since total is then 0.
        val isSel = total != 0 && total == adapter.shopcartBeans!!.size
    }
}
