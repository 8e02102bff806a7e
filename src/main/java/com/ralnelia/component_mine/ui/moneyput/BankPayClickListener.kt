/*
 * Click handler for the bank card row of MoneyputActivity. It opens the second withdrawal step
 * only when the launching intent has type 1.
 */
package com.ralnelia.component_mine.ui.moneyput

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

internal class BankPayClickListener(private val activity: MoneyputActivity) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        if(activity.intent.getIntExtra("type",0)==1)
        {
            // mType 2 makes MoneyputTwoActivity treat the payout target as a bank card.
            ARouter.getInstance().build("/mine/MoneyputTwoActivity").withString("amount", activity.amount).withInt("mType",2).navigation()
        }
    }

}
