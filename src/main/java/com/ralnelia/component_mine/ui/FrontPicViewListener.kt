package com.ralnelia.component_mine.ui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.nornevel.component_mine.bean.RelnameAuthBean

internal class FrontPicViewListener constructor(private val activity: RelnameActivity, private val bean: RelnameAuthBean): View.OnClickListener {
   override fun onClick(view: View?) {
        val bundle = Bundle()
        // mCur 0 starts at the front. The whole saved list is passed so the viewer holds both
        // pictures.
        bundle.putInt("mCur", 0)
        bundle.putStringArrayList("list", bean.idcardpic)
        // This path must match the route registered for the picture viewer, or navigation finds no
        // target.
        ARouter.getInstance().build("/code/PicViewPagerActivity")
                .with(bundle)
                .navigation(activity.hostContext())
    }

}
