/*
 * Validates the account and password fields through the presenter. Only if validateInput returns
 * true does it start login, with the account text and the password passed through
 * PasswordUtils.encrypt.
 */
package com.nornevel.zmk.ui.login

import android.view.View
import android.widget.EditText
import com.nornevel.zmk.R
import com.prinelio.base_code.utils.PasswordUtils

class LoginClickListener(private val activity: LoginActivity) : View.OnClickListener {

    override fun onClick(view: View?) {

        val valid = activity.presenter?.validateInput(activity.findViewById<EditText>(R.id.button2).text.toString(), activity.findViewById<EditText>(R.id.button3).text.toString())

        if (valid!!) {
            activity.presenter?.login(activity.findViewById<EditText>(R.id.button2).text.toString(), PasswordUtils.encrypt(activity.findViewById<EditText>(R.id.button3).text.toString()))
        }
    }
}
