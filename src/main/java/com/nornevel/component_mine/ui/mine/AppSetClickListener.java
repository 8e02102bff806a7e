/*
 * Opens the app settings screen through ARouter when the settings row is tapped, passing no
 * extras.
 */
package com.nornevel.component_mine.ui.mine;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class AppSetClickListener implements View.OnClickListener {
    final MineFragment fragment;

    AppSetClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance()
                .build("/mine/AppSetActivity")
                .navigation();
    }
}
