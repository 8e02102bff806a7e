/*
 * Hosts the promotion order screen as five tabs, each a PromotionFragment obtained through ARouter
 * with a type from 0 to 4, paged by a ViewPager and labelled by a TabLayout. The titles and
 * fragments lists are filled in the same order, so tab i shows the fragment created with type i.
 * setupWebView dereferences the TabLayout and ViewPager with !!, so initView must have found both
 * before it runs. onDestroy drops the two lists afterwards.
 */
package com.nornevel.component_mine.ui.orderpromotion

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.nornevel.component_mine.R
import com.prinelio.base_code.base.adapter.BasePagerAdapter
import com.prinelio.base_code.base.ui.BaseActivity
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.bean.UserStorage

@Route(path = "/mine/OrderPromotionActivity",extras = 110110)
class OrderPromotionActivity : BaseActivity() {
    private var userStorage: UserStorage? = null
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null
    /**
     * Launch extra "type", or 0 when the intent carries none.
     */
    private var type:Int = 0
    /**
     * Tab titles, listed in the same order as the fragment types 0 to 4 added below.
     */
    private val allLabel = "全部"
    private val estimatedLabel = "预估"
    private val receivedLabel = "收货"
    private val invalidLabel = "失效"
    private val arrivedLabel = "到账"

    private var fragments: ArrayList<Fragment>? = ArrayList()
    private var titles: ArrayList<String>? = ArrayList()

    override fun initData() {
        userStorage = BaseApplication.getInstance().userStorage
        type = intent.getIntExtra("type",0)
    }
    override fun initView() {
        tabLayout = findViewById(R.id.viewpagertab)
        viewPager = findViewById<ViewPager>(R.id.view_pager)
    }

    override fun getMenuId(): Int {
        return 0
    }

    override fun setupWebView(){
        titles!!.add(allLabel)
        titles!!.add(estimatedLabel)
        titles!!.add(receivedLabel)
        titles!!.add(invalidLabel)
        titles!!.add(arrivedLabel)
        // Every page is the same routed fragment; the int passed as "type" becomes its orderType
        // and is sent to the server as the order filter, so its position must match the title at
        // the same index.
        val fragment = ARouter.getInstance().build("/mine/PromotionFragment").withInt("type", 0).navigation() as Fragment
        val fragment1 = ARouter.getInstance().build("/mine/PromotionFragment").withInt("type", 1).navigation() as Fragment
        val fragment2 = ARouter.getInstance().build("/mine/PromotionFragment").withInt("type", 2).navigation() as Fragment
        val fragment3 = ARouter.getInstance().build("/mine/PromotionFragment").withInt("type", 3).navigation() as Fragment
        val fragment4 = ARouter.getInstance().build("/mine/PromotionFragment").withInt("type", 4).navigation() as Fragment

        fragments!!.add(fragment)
        fragments!!.add(fragment1)
        fragments!!.add(fragment2)
        fragments!!.add(fragment3)
        fragments!!.add(fragment4)
        // BasePagerAdapter receives both lists, whose indices must line up one to one.
        var adapter = BasePagerAdapter(supportFragmentManager,fragments,titles)
        viewPager!!.setAdapter(adapter)

        tabLayout!!.setupWithViewPager(viewPager)

        // A limit of 5 with five pages keeps every fragment attached once created, so switching
        // tabs never tears down a page's view.
        viewPager!!.offscreenPageLimit = 5


    }

    override fun getTitleText(): String? {
        return "推广订单"
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun getLayoutId():Any? {
        return R.layout.activity_orderpro
    }

    override fun initListener() {
    }

    override fun loadData(bundle: Bundle?) {
    }

    /**
     * Clears the list references on destroy; the !! calls in setupWebView would throw if it ran
     * after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        titles = null
        fragments = null
    }
}
