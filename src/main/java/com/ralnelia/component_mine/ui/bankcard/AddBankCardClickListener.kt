/*
 * Opens the add-bank-card screen by its ARouter path when clicked, passing no extras.
 */
package com.ralnelia.component_mine.ui.bankcard

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 添加银行卡回调
 */
object AddBankCardClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        ARouter.getInstance().build("/mine/AddbankCardActivity").navigation()
    }
}
