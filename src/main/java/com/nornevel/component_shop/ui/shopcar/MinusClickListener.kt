package com.nornevel.component_shop.ui.shopcar

import android.view.View

import com.nornevel.component_shop.bean.ShopcartBean
import com.chad.library.adapter.base.BaseViewHolder
import com.prinelio.base_code.utils.CommonUtil

import kotlin.jvm.internal.Ref

/**
 * countRef is read at click time, not at construction, so it reflects the latest stored count.
 */
class MinusClickListener(private val adapter: ShopCarFragmentAdapter,
                         private val countRef: Ref.IntRef,
                         private val bean: ShopcartBean,
                         private val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Minus is sent only while the count is above 1, so the count can't go below 1 here;
        // otherwise a toast is shown.
        if (countRef.element > 1) {
            adapter.fragment!!.presenter!!.updateCartCount(adapter.fragment!!.userStorage!!.uid, Integer.valueOf(bean.id), 0, "minus", holder.position)
        } else CommonUtil.showToast("不能更少啦~")
    }
}
