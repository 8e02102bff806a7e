/*
 * Requests a verification code when the code button is tapped, but only if the phone field is not
 * blank. A blank field gets the same toast that checkInput uses, and no request is sent.
 */
package com.nornevel.zmk.ui.forgetpass

import android.view.View
import android.widget.EditText
import com.nornevel.zmk.R
import com.prinelio.base_code.utils.CommonUtil

public class RequestCodeClickListener(val activity: ForgetPassActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        if (CommonUtil.isBlank(activity.findViewById<EditText>(R.id.ed_phone).text.toString())) {
            CommonUtil.showToast("请输入正确的手机号码")
            return
        }
        activity.requestVerifCode()
    }
}
