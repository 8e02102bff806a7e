/*
 * Forwards a click on a tag's header to the adapter, which posts a shop-list event carrying that
 * tag's id.
 */
package com.nornevel.component_shop.ui.onlineshoping

import android.view.View
import com.nornevel.component_shop.bean.OnlineShoppingBean

internal class CtagItemClickListener(
    private val adapter: OnlineitemShopAdapter,
    private val tag: OnlineShoppingBean.CtagListBean
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.postShopListEvent(tag.id)
    }
}
