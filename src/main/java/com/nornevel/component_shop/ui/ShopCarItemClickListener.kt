/*
 * Item-click handler for the cart list that opens the tapped product's detail screen, passing its
 * id as the productid extra.
 */
package com.nornevel.component_shop.ui

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

internal class ShopCarItemClickListener(
        private val activity: ShopCarActivity
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Position must line up with the cart rows.
        val gid = activity.getShopcartBeans()[position].gid
        // A null or empty gid becomes 0, "42" becomes 42, and text that is not an integer makes
        // toInt throw.
        val productId = if (!TextUtils.isEmpty(gid)) gid.toInt() else 0
        ARouter.getInstance()
                .build("/shop/GoodDeatilActivity")
                .withInt("productid", productId)
                .navigation()
    }
}
