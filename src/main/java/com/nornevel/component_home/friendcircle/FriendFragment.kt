/*
 * Builds a two-tab screen: a TabLayout bound to a ViewPager whose two pages both come from the
 * "/home/TreeFragment" route and differ only in the int extra "type" (1 or 2). initView looks up
 * the views and turns state_view into a strip as tall as the status bar. initData then fills the
 * parallel titles and fragments lists and hands them to a BasePagerAdapter. initData dereferences
 * viewPager and tabLayout with !!, so initView must have run first.
 */
package com.nornevel.component_home.friendcircle

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.nornevel.component_home.R
import com.prinelio.base_code.base.adapter.BasePagerAdapter
import com.prinelio.base_code.base.ui.LazyFragment
import com.prinelio.base_code.utils.ActivityStateUtils

@Route(path = "/home/FriendFragment")
class FriendFragment : LazyFragment(){
    private  var viewPager: ViewPager?=null
    private  var tabLayout: TabLayout?=null
    private var fragments: ArrayList<Fragment>? = ArrayList()
    private var titles: ArrayList<String>? = ArrayList()
    private var initialTab = 1

    override fun getContentView(): View? {
        return null
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): Any {
        // Returns a layout resource id, typed as Any, rather than an inflated View.
        return R.layout.activity_friend
    }

    override fun initView(rootView: View) {
        tabLayout = rootView.findViewById<TabLayout>(R.id.viewpagertab)
        viewPager= rootView.findViewById<ViewPager>(R.id.view_pager)
        val viewById: View = rootView.findViewById(R.id.state_view)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Width stays MATCH_PARENT while the height is replaced, so the view becomes a full-width
        // strip exactly as tall as the status bar.
        params.height = ActivityStateUtils.getStatusBarHeight(context)
        viewById.layoutParams = params;
        viewById.setBackgroundResource(R.color.colorPrimaryDark)
    }

    override fun initData() {

        titles!!.add("营销宝典")
        titles!!.add("圈粉鸡汤")
        val treeFragment = ARouter.getInstance().build("/home/TreeFragment")
            .withInt("type", 1)
            .navigation() as Fragment
        val syntheticFragment = ARouter.getInstance().build("/home/TreeFragment")
            .withInt("type", 2)
            .navigation() as Fragment
        // Added in the same order as titles, so position 0 pairs the first title with the type 1
        // fragment and position 1 pairs the second with type 2.
        fragments!!.add(treeFragment)
        fragments!!.add(syntheticFragment)
        val mAdapter = BasePagerAdapter(childFragmentManager, fragments, titles)
        viewPager!!.adapter = mAdapter
        tabLayout!!.setupWithViewPager(viewPager)
        // With only two pages, a limit of 2 keeps both alive, so neither is destroyed when swiping
        // between tabs.
        viewPager!!.offscreenPageLimit = 2

    }

    override fun initListeners() {

    }

    override fun lazyLoad() {

    }
}
