/*
 * Click handler that opens the money-put screen through ARouter, passing a title, a type of 1 and
 * the activity's current amount converted to a string.
 */
package com.nornevel.component_mine.ui.amount;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class OpenMoneyPutListener implements View.OnClickListener {
    final AmountActivity activity;

    OpenMoneyPutListener(AmountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ARouter.getInstance().build("/mine/MoneyputActivity").withString("title", "提现").
                withInt("type", 1).withString("amount", activity.amount + "").navigation();
    }
}
