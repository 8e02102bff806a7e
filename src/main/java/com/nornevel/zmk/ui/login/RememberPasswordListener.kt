/*
 * Writes the remember-password checkbox state to TokenStore on every change. Both branches pass
 * isChecked, so the stored flag always matches the box. LoginActivity reads it when prefilling and
 * after login.
 */
package com.nornevel.zmk.ui.login

import android.widget.CompoundButton
import com.prinelio.base_code.utils.TokenStore

class RememberPasswordListener(private val activity: LoginActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            TokenStore.setRememberPassword(activity.activityContext, isChecked)
        } else {
            TokenStore.setRememberPassword(activity.activityContext, isChecked)
        }
    }

}
