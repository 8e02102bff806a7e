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

        val imgLookpass = activity.findViewById<View>(R.id.img_lookpass) as ImageView
        imgLookpass.isSelected = activity.passwordVisible
        if (activity.passwordVisible) {
            (activity.findViewById<View>(R.id.button3) as EditText).transformationMethod = HideReturnsTransformationMethod.getInstance()
            (activity.findViewById<View>(R.id.button3) as EditText).setSelection((activity.findViewById<View>(R.id.button3) as EditText).text.length)
        } else {
            (activity.findViewById<View>(R.id.button3) as EditText).transformationMethod = PasswordTransformationMethod.getInstance()
            (activity.findViewById<View>(R.id.button3) as EditText).setSelection((activity.findViewById<View>(R.id.button3) as EditText).text.length)
        }
    }


}
