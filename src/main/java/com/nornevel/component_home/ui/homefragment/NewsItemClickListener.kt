/*
 * Opens BaseWebViewActivity for a tapped notice, passing the bean's url and id and a fixed title
 * as intent extras.
 */
package com.nornevel.component_home.ui.homefragment

import android.content.Intent
import android.widget.TextView
import com.nornevel.component_home.bean.HomeDataBean
import com.prinelio.base_code.base.ui.BaseWebViewActivity
import com.sunfusheng.marqueeview.MarqueeView

internal class NewsItemClickListener(fragment: HomeFragment, newList: ArrayList<HomeDataBean.NewListtBean>) : MarqueeView.OnItemClickListener {
    private val fragment: HomeFragment
    private val newsList: ArrayList<HomeDataBean.NewListtBean>

    init {
        this.fragment = fragment
        this.newsList = newList
    }

    override fun onItemClick(position: Int, textView: TextView) {
        val intent = Intent(fragment.context, BaseWebViewActivity::class.java)
        // position comes from the marquee, whose labels showNotices built from this same list in
        // order, so it picks the tapped bean.
        intent.putExtra("url", newsList[position].url)
        intent.putExtra("title", "通知")
        intent.putExtra("newsId", newsList[position].id)
        fragment.context.startActivity(intent)
    }
}
