package com.nornevel.zmk.ui.login

import android.view.View
import android.widget.EditText
import com.nornevel.zmk.R
import com.prinelio.base_code.utils.PasswordUtils

class LoginClickListener(private val activity: LoginActivity) : View.OnClickListener {

    override fun onClick(view: View?) {

        var b = activity.presenter?.validateInput((activity.findViewById<View>(R.id.button2) as EditText).text.toString(), (activity.findViewById<View>(R.id.button3) as EditText).text.toString())

        if (b!!) {
            activity.presenter?.login((activity.findViewById<View>(R.id.button2) as EditText).text.toString(), PasswordUtils.encrypt((activity.findViewById<View>(R.id.button3) as EditText).text.toString()))
        }
    }
}
