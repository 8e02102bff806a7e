/*
 * Handles child-view clicks in the tree list adapter. Only a click on the nineGrid view reacts, by
 * showing a toast through CommonUtil; other child ids are ignored.
 */
package com.prinelio.component_tree

import android.view.View
import com.nornevel.component_home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinelio.base_code.utils.CommonUtil

object ChildClickListener : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, BaseViewHolder>, view: View, position: Int) {
        if (view.id == R.id.nineGrid) {
            CommonUtil.showToast("")
        }
    }
}
