/*
 * Opens the first product of a tag row: a click posts a GoGoodDeatilEvent with that product's id
 * on the default EventBus.
 */
package com.nornevel.component_shop.ui.onlineshoping

import android.view.View
import com.nornevel.component_shop.bean.OnlineShoppingBean
import com.nornevel.component_shop.bean.event.GoGoodDeatilEvent
import org.greenrobot.eventbus.EventBus

internal class FirstProductClickListener(
    private val product: OnlineShoppingBean.OnlineProductBean
) : View.OnClickListener {
    override fun onClick(view: View) {
        EventBus.getDefault().post(GoGoodDeatilEvent(product.id))
    }
}
