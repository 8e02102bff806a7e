/*
 * Opens the invite-friends screen through ARouter only when the user storage's isgoLogin check
 * returns true. Otherwise the tap does nothing here.
 */
package com.nornevel.component_home.home;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinelio.base_code.base.ui.BaseApplication;

class InviteClickListener implements View.OnClickListener {

    final HomeAdapter adapter;

    InviteClickListener(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (BaseApplication.getInstance().getUserStorage().isgoLogin())
        ARouter.getInstance().build("/mine/InviteFriendActiviy").navigation();
    }
}
