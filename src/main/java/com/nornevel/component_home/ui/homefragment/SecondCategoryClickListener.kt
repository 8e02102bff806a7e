/*
 * On click, opens BaseWebViewActivity from the host fragment's activity with the second category
 * title's text and its tag, which refreshUi sets to the URL.
 */
package com.nornevel.component_home.ui.homefragment

import android.view.View
import com.prinelio.base_code.base.ui.BaseWebViewActivity

internal class SecondCategoryClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        BaseWebViewActivity.start(fragment.activity,
            fragment.categoryTitle1!!.text as String?,
            fragment.categoryTitle1!!.tag as String?)
    }
}
