/*
 * When the share dialog inflates its view, starts the share request and stores the dialog's
 * ShareLayout on the activity, where ShareCallback later fills it.
 */
package com.nornevel.component_mine.ui.appset;

import android.view.View;

import com.nornevel.component_mine.R;
import com.prinelio.base_code.widget.dialogfragment.CustomDialog;
import com.prinelio.lib_sharelogin.widget.ShareLayout;

class ShareDialogBindListener implements CustomDialog.OnBindViewListener {
    final ShareDialogClickListener parent;

    ShareDialogBindListener(ShareDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void getBindView(View view) {
        this.parent.activity.loadShareData();
        this.parent.activity.shareLayout = view.findViewById(R.id.sharelayout);
    }
}
