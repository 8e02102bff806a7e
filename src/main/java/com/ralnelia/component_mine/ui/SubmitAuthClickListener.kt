/*
 * Handles the submit button: if the agreement checkbox is ticked and checkAuthInfo accepts the
 * form, it sends the name, the id number and both pictures to the presenter, and otherwise it
 * shows a toast.
 */
package com.ralnelia.component_mine.ui

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.nornevel.component_mine.R
import com.prinelio.base_code.utils.CommonUtil

internal class SubmitAuthClickListener constructor(private val activity: RelnameActivity): View.OnClickListener {
     override fun onClick(view: View?) {
        if (activity.findViewById<CheckBox>(R.id.check_view).isChecked) {
            val presenter = activity.presenter
            // presenter!! throws if initData has not set it. checkAuthInfo receives the two
            // pictures separately, while submitAuthInfo receives them as one comma-joined string,
            // such as "a,b" for frontPic a and backPic b.
            if (presenter!!.checkAuthInfo(activity.findViewById<EditText>(R.id.ed_name).text.toString(),
                            activity.findViewById<EditText>(R.id.ed_idcard).text.toString(),
                            activity.frontPic, activity.backPic)) {
                presenter.submitAuthInfo(activity.findViewById<EditText>(R.id.ed_name).text.toString(),
                        activity.findViewById<EditText>(R.id.ed_idcard).text.toString(),
                        activity.frontPic + "," + activity.backPic)
            }
        } else {
            CommonUtil.showToast("已阅读交易说明请确认勾选")
        }

    }
}
