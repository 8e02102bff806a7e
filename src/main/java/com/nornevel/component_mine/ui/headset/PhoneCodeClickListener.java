/*
 * Forwards a tap on the code button to requestPhoneCode, which sends the number currently typed in
 * the field.
 */
package com.nornevel.component_mine.ui.headset;

import android.view.View;

class PhoneCodeClickListener implements View.OnClickListener {
    final UserPhoneActivity activity;

    PhoneCodeClickListener(UserPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestPhoneCode();
    }
}
