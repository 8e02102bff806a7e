package com.ralnelia.component_mine.ui

import android.view.View
import com.nornevel.component_mine.bean.RelnameAuthBean
import com.prinelio.base_code.ui.picviewpage.ImagesActivity

internal class BackPicViewListener constructor(private val activity: RelnameActivity, private val bean: RelnameAuthBean): View.OnClickListener{
   override fun onClick(view: View?) {
        // Position 1 starts at the second saved entry, the back, so idcardpic needs at least two
        // entries.
        ImagesActivity.start(activity.hostActivity(), bean.idcardpic, 1)
    }
}
