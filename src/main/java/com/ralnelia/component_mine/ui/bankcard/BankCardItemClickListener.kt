/*
 * Handles taps on child views inside a bank-card list row. When the row's back view is tapped and
 * the list was opened from the money-out flow, the tapped card goes back to the caller and the
 * list closes.
 */
package com.ralnelia.component_mine.ui.bankcard

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.nornevel.component_mine.R
import com.nornevel.component_mine.bean.MyBankBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 点击回调
 */
class BankCardItemClickListener(private val activity: BankCardListActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, BaseViewHolder>?, view: View?, i: Int) {
        val bankBean = activity.adapter?.data?.get(i) as MyBankBean
        when (view?.id) {
            R.id.qmui_back -> {
                // With any other source the tap does nothing, so the list acts only as a picker
                // for that one flow.
                if (activity.fromSource.equals("MoneyputTwoActivity")){
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putSerializable("bean",bankBean)
                    intent.putExtras(bundle)
                    // The caller reads the card from the "bean" extra under result code 200.
                    activity.setResult(200,intent)
                    activity.finish()
                }

            }
        }

    }
}
