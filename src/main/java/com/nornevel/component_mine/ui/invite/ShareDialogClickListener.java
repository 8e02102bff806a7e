/*
 * Opens the bottom share dialog when the share-link button is tapped. The bind listener is
 * attached to the dialog that show returns, and that listener fills in what gets shared.
 */
package com.nornevel.component_mine.ui.invite;

import android.view.Gravity;
import android.view.View;

import com.nornevel.component_mine.R;
import com.prinelio.base_code.widget.dialogfragment.CustomDialogHelper;

class ShareDialogClickListener implements View.OnClickListener {
    final InviteFriendActiviy activity;

    ShareDialogClickListener(InviteFriendActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CustomDialogHelper.show(activity.getSupportFragmentManager(), "1", R.layout.layout_sharedialog, Gravity.BOTTOM, R.style.bottomPop, 0, 0.5F, true, true)
                .setOnBindViewListener(new ShareDialogBindListener(this));
    }
}
