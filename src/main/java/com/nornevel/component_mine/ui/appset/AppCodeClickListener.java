/*
 * Tapping the version row runs the update check, then writes the version name reported by
 * UpdateNewApk into the version text view.
 */
package com.nornevel.component_mine.ui.appset;

import android.view.View;

class AppCodeClickListener implements View.OnClickListener {
    final AppSetActivity activity;

    AppCodeClickListener(AppSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.updateApk.checkUpdate();
        this.activity.appCodeView.setText(this.activity.updateApk.getVersionName());
    }
}
