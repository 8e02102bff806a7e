/*
 * Opens the feedback screen through ARouter when the feedback row is tapped, passing no extras.
 */
package com.nornevel.component_mine.ui.mine;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class FeedbackClickListener implements View.OnClickListener {
    final MineFragment fragment;

    FeedbackClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance()
                .build("/mine/FeedbackActivity")
                .navigation();
    }
}
