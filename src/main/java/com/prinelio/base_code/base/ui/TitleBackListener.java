/*
 * Binds a title bar click to the back handling of the activity that owns the bar.
 */
package com.prinelio.base_code.base.ui;

import android.view.View;

import com.prinelio.base_code.widget.TBarLayout;

/** The title bar's back icon closes its screen. */
class TitleBackListener implements TBarLayout.OnClickListener {
    final BaseActivity activity;

    TitleBackListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // onBackPressed is used rather than finish, so any back override in the activity also runs
        // for this icon.
        activity.onBackPressed();
    }
}
