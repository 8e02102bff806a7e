/*
 * Fills the share dialog's ShareLayout once its content view exists, using the poster now on
 * screen and the user's invite number.
 */
package com.nornevel.component_mine.ui.invite;

import android.view.View;

import com.nornevel.component_mine.R;
import com.prinelio.base_code.widget.dialogfragment.CustomDialog;
import com.prinelio.lib_sharelogin.widget.ShareLayout;

class ShareDialogBindListener implements CustomDialog.OnBindViewListener {
    final ShareDialogClickListener outer;

    ShareDialogBindListener(ShareDialogClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void getBindView(View contentView) {
        // The layout is kept on the activity, replacing the one from any earlier dialog.
        outer.activity.shareLayout = contentView.findViewById(R.id.sharelayout);
        // Shares the poster on show with the invite code, once the posters have come.
        if (outer.activity.imageUrls != null) {
            String poster = "http://app.example/uploads/images/" + outer.activity.imageUrls.get(outer.activity.viewPager.getCurrentItem());
            // The same poster address goes in as first and last argument. The text is the invite
            // number after a fixed prefix, and the title is the screen title.
            outer.activity.shareLayout.setShareParams(poster, "邀请码：" + outer.activity.inviteIdText.getText(), outer.activity.getTitleText(), poster);
            outer.activity.shareLayout.setCanShare(true);
        }

    }
}
