/*
 * Opens the same amount screen as AmountClickListener, but from the frozen row, with the same
 * three extras read from the loaded member centre data.
 */
package com.nornevel.component_mine.ui.mine;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class FrozenAmountClickListener implements View.OnClickListener {
    final MineFragment fragment;

    FrozenAmountClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onClick(View v) {
        // Nothing to show until the member centre has loaded.
        if (fragment.centerInfo == null) {
            return;
        }
        ARouter.getInstance()
                .build("/mine/AmountActivity")
                .withString("frezeamount", fragment.centerInfo.getFrezeamount())
                .withString("brokerageamount", fragment.centerInfo.getBrokerageamount())
                .withDouble("amount", fragment.centerInfo.getAmount())
                .navigation();
    }
}
