/*
 * Receives child-view clicks from the order lists in PromotionFragment and branches on the clicked
 * view's id; being an object, one instance serves every fragment.
 */
package com.nornevel.component_mine.ui.orderpromotion

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

 internal object ChildClickListener : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        when (view.id) {
        }
    }

}
