/*
 * Opens the order promotion screen through ARouter when the promotion row is tapped, passing no
 * extras.
 */
package com.nornevel.component_mine.ui.mine;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class OrderPromotionClickListener implements View.OnClickListener {
    final MineFragment fragment;

    OrderPromotionClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance()
                .build("/mine/OrderPromotionActivity")
                .navigation();
    }
}
