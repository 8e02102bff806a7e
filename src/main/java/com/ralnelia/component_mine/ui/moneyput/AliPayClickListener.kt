/*
 * Click handler for the Alipay row of MoneyputActivity. It opens the second withdrawal step only
 * when the launching intent carries type 1.
 */
package com.ralnelia.component_mine.ui.moneyput

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

internal class AliPayClickListener(private val activity: MoneyputActivity) : View.OnClickListener
{
    override fun onClick(v: View?)
    {// 1：标志提现
        if(activity.intent.getIntExtra("type",0)==1)
        {
            // Passes on the activity's amount with mType 0, which MoneyputTwoActivity reads as its
            // payType.
            ARouter.getInstance().build("/mine/MoneyputTwoActivity").withString("amount", activity.amount).withInt("mType",0).navigation()
        }
    }

}
