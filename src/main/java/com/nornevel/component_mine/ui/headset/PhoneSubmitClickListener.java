/*
 * Forwards a tap on the submit view to changePhone, which sends the typed number, the code and
 * randName.
 */
package com.nornevel.component_mine.ui.headset;

import android.view.View;

class PhoneSubmitClickListener implements View.OnClickListener {
    final UserPhoneActivity activity;

    PhoneSubmitClickListener(UserPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.changePhone();
    }
}
