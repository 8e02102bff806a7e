/*
 * Turns sex spinner selections on UserDataActivity into presenter updates, counting every callback
 * in the activity's shared selectCount.
 */
package com.ralnelia.component_mine.ui.headset

import android.view.View
import android.widget.AdapterView

class SexSelectListener(var activity: UserDataActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        activity.selectCount = activity.selectCount + 1
        // The first two counts cover the initial selection and the reFreshUi restore, so only
        // later picks reach the presenter. For example, choosing position 2 as the third call
        // sends "2".
        if (activity.selectCount > 2) {
            activity.presenter!!.updateSex("" + position)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {

    }
}
