/*
 * A click on a CTagBean parses the bean's string id to an Int and passes it to
 * OnlineCtagViewPagerAdapter.emitShopListEvent.
 */
package com.nornevel.component_shop.ui.onlineshoping

import android.view.View
import com.nornevel.component_shop.bean.CTagBean

internal class TagClickListener(
    private val adapter: OnlineCtagViewPagerAdapter,
    private val bean: CTagBean
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.emitShopListEvent(Integer.parseInt(bean.id))
    }
}
