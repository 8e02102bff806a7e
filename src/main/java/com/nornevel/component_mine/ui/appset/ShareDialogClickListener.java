package com.nornevel.component_mine.ui.appset;

import android.view.Gravity;
import android.view.View;

import com.nornevel.component_mine.R;
import com.prinelio.base_code.widget.dialogfragment.CustomDialogHelper;

class ShareDialogClickListener implements View.OnClickListener {
    final AppSetActivity activity;

    ShareDialogClickListener(AppSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dialog sits at the bottom. Share data is fetched once the dialog binds its view.
        CustomDialogHelper.show(this.activity.getSupportFragmentManager(), "1", R.layout.layout_sharedialog, Gravity.BOTTOM, R.style.bottomPop, 0, 0.5F, true, true).setOnBindViewListener(new ShareDialogBindListener(this));
    }
}
