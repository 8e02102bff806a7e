/*
 * On logout, clears the stored user and ConfigManager's data, navigates to the main activity, and
 * removes the push alias using the application context.
 */
package com.nornevel.component_mine.ui.appset;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.jpushdemo.PushAliasHelper;
import com.prinelio.base_code.manager.ConfigManager;

class LogoutClickListener implements View.OnClickListener {
    final AppSetActivity activity;

    LogoutClickListener(AppSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.userStorage.logout();
        ConfigManager.getInstance().clear();

        ARouter.getInstance().build("/app/MainActivity").navigation();
        PushAliasHelper pushmanager = new PushAliasHelper();
        // The application context is passed, so deleteAlias does not depend on this activity.
        pushmanager.deleteAlias(activity.getApplicationContext());
    }
}
