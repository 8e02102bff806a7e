/*
 * Click handler that empties the phone number field on the phone screen, with no other effect on
 * its state.
 */
package com.nornevel.component_mine.ui.headset;

import android.view.View;

class PhoneClearClickListener implements View.OnClickListener {
    final UserPhoneActivity activity;

    PhoneClearClickListener(UserPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.phoneInput.setText("");
    }
}
