/*
 * Opens a fixed agreement page in BaseWebViewActivity, titled with the app name resource followed
 * by a fixed suffix.
 */
package com.ralnelia.component_mine.ui

import android.view.View
import com.nornevel.component_mine.R
import com.prinelio.base_code.base.ui.BaseWebViewActivity

internal class AgreementClickListener(private val activity: RelnameActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        BaseWebViewActivity.start(activity.hostActivity(), activity.resources.getString(R.string.app_name) +
                "入驻认证服务协议", "http://app.example/Mobile/Index/agree.html?id=10")
    }
}
