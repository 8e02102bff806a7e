/*
 * Retry action for the bank-card error view, which asks the activity to reload its list.
 */
package com.ralnelia.component_mine.ui.bankcard

import com.prinelio.base_code.widget.LoadingHelperView

class BankCardRetryListener(private val callback: BankCardListCallback) : LoadingHelperView.OnClickReLoadListener {
    override fun onClickReLoading() {
        callback.activity.loadMyBankList()
    }
}
