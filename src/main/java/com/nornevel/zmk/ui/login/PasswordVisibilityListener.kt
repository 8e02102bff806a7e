/*
 * Toggles the password field between shown and masked text. It keeps the activity's shared
 * passwordVisible flag and the eye icon's selected state in step with each other.
 */
package com.nornevel.zmk.ui.login

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.nornevel.zmk.R

class PasswordVisibilityListener(private val activity: LoginActivity) : View.OnClickListener {

    override fun onClick(view : View?) {
        activity.passwordVisible = !activity.passwordVisible

        val imgLookpass = activity.findViewById<ImageView>(R.id.img_lookpass)
        imgLookpass.isSelected = activity.passwordVisible
        if (activity.passwordVisible) {
            activity.findViewById<EditText>(R.id.button3).transformationMethod = HideReturnsTransformationMethod.getInstance()
            // Moves the cursor to the end of the text after the transformation swap. Both branches
            // do this, so the cursor lands after the last character whichever way the field is
            // toggled.
            activity.findViewById<EditText>(R.id.button3).setSelection(activity.findViewById<EditText>(R.id.button3).text.length)
        } else {
            activity.findViewById<EditText>(R.id.button3).transformationMethod = PasswordTransformationMethod.getInstance()
            activity.findViewById<EditText>(R.id.button3).setSelection(activity.findViewById<EditText>(R.id.button3).text.length)
        }
    }


}
