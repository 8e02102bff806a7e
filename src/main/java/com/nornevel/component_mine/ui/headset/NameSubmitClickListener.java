package com.nornevel.component_mine.ui.headset;

import android.view.View;

import com.prinelio.base_code.utils.CommonUtil;

class NameSubmitClickListener implements View.OnClickListener {
    final UserNameActivity activity;

    NameSubmitClickListener(UserNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CommonUtil.hideKeyboard(activity.submitView);
        // The comparison is exact and case-sensitive against the cached user's realname. An equal
        // value stops here with a toast and sends no request.
        if (activity.nameInput.getText().toString().equals(activity.userStorage.getUser().getRealname())) {
            CommonUtil.showToast("不能和原来的名字一样");
            return;
        }
        // Reached only when the typed text differs from the cached realname.
        activity.submitName();
    }
}
