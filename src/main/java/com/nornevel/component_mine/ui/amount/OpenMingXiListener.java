/*
 * Click handler that opens AmountMingXiActivity through ARouter by its route path, passing no
 * extras.
 */
package com.nornevel.component_mine.ui.amount;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class OpenMingXiListener implements View.OnClickListener {
    final AmountActivity activity;

    OpenMingXiListener(AmountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ARouter.getInstance().build("/mine/AmountMingXiActivity").navigation();
    }
}
