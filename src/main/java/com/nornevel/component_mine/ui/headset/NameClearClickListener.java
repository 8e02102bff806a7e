/*
 * Click handler that empties the name field on the name screen by setting its text to an empty
 * string, with no other effect.
 */
package com.nornevel.component_mine.ui.headset;

import android.view.View;

class NameClearClickListener implements View.OnClickListener {
    final UserNameActivity activity;

    NameClearClickListener(UserNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.nameInput.setText("");
    }
}
