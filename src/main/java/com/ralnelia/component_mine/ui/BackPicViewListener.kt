package com.ralnelia.component_mine.ui

import android.os.Bundle
import android.view.View
import com.nornevel.component_mine.bean.RelnameAuthBean
import com.prinelio.base_code.ui.picviewpage.ImagesActivity

internal class BackPicViewListener constructor(private val activity: RelnameActivity, private val bean: RelnameAuthBean): View.OnClickListener{
   override fun onClick(view: View?) {
        val bundle = Bundle()
        // mCur 1 starts at the second saved entry, the back, so idcardpic needs at least two
        // entries.
        bundle.putInt("mCur", 1)
        bundle.putStringArrayList("list", bean.idcardpic)
        ImagesActivity.start(activity.hostActivity(), bean.idcardpic, 1)
    }
}
