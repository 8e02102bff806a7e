package com.ralnelia.component_mine.ui

import android.view.View
import com.nornevel.component_mine.bean.RelnameAuthBean
import com.prinelio.base_code.ui.picviewpage.ImagesActivity

internal class FrontPicViewListener constructor(private val activity: RelnameActivity, private val bean: RelnameAuthBean): View.OnClickListener {
   override fun onClick(view: View?) {
        // Position 0 starts at the front. The whole saved list is passed so the viewer holds both
        // pictures.
        ImagesActivity.start(activity.hostActivity(), bean.idcardpic, 0)
    }

}
