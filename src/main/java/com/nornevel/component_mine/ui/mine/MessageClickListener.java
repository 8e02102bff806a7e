/*
 * Opens the message screen through ARouter when the message row is tapped, passing no extras.
 */
package com.nornevel.component_mine.ui.mine;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class MessageClickListener implements View.OnClickListener {
    final MineFragment fragment;

    MessageClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance()
                .build("/mine/MyMessageActivity")
                .navigation();
    }
}
