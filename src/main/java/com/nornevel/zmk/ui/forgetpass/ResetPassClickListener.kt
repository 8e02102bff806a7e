/*
 * Runs checkInput on tap; only when every field passes does it pass the new-password text to
 * resetPass for encryption and posting.
 */
package com.nornevel.zmk.ui.forgetpass

import android.view.View
import android.widget.EditText
import com.nornevel.zmk.R

public class ResetPassClickListener(val activity: ForgetPassActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        if (activity.checkInput())
            activity.resetPass(activity.findViewById<EditText>(R.id.ed_newpass).text.toString())
    }
}
