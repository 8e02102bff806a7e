/*
 * Binds the cells of one page of category tags. Each cell shows a tag's icon and topic, and a
 * click on the cell root goes to a TagClickListener built with this adapter and that tag.
 * emitShopListEvent posts a GoShopListEvent carrying a position to the default EventBus.
 */
package com.nornevel.component_shop.ui.onlineshoping

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.nornevel.component_shop.R
import com.nornevel.component_shop.bean.CTagBean
import com.nornevel.component_shop.bean.event.GoShopListEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinelio.base_code.utils.AppInitializer
import org.greenrobot.eventbus.EventBus

class OnlineCtagViewPagerAdapter :  BaseQuickAdapter<CTagBean,BaseViewHolder>(R.layout.holder_home_action_child) {
    /**
     * iconView, topicView and rootView hold only the views of the cell bound most recently,
     * because every bind overwrites them.
     */
    private var iconView: ImageView? = null
    private var topicView: TextView? = null
    private var rootView: LinearLayout? = null


    override fun convert(helper: BaseViewHolder?, item: CTagBean?) {
        bindData(helper!!, item!!)
    }
    protected fun bindData(v: BaseViewHolder, data: CTagBean) {
        iconView = v.getView(R.id.iv_action)
        topicView = v.getView(R.id.tv_action)
        AppInitializer.loadImage(data.icons,iconView)
        topicView!!.text = data.topic
        rootView = v.getView(R.id.ll_root)
        // A new listener is attached on every bind, so a recycled cell always carries the tag it
        // currently shows.
        rootView!!.setOnClickListener(TagClickListener(this,data))
    }


    internal fun emitShopListEvent(position: Int) {
        EventBus.getDefault().post(GoShopListEvent(position))
    }

}
