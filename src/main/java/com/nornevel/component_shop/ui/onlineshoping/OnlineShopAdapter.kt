/*
 * Binds a paged tag menu from one item that holds a list of CTagBean. splitIntoPages cuts the list
 * into pages of five. Each page becomes a RecyclerView with a five-column grid backed by
 * OnlineCtagViewPagerAdapter, and ShopPagerAdapter hands these RecyclerViews to the ViewPager. One
 * dot view per page goes into the point container, and onPageSelected recolors the dots so only
 * the current page's dot is highlighted.
 */
package com.nornevel.component_shop.ui.onlineshoping

import android.graphics.Color
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.nornevel.component_shop.R
import com.nornevel.component_shop.bean.CTagBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.utils.CommonUtil
import java.util.ArrayList

class OnlineShopAdapter :  BaseQuickAdapter<Any,BaseViewHolder>(R.layout.holder_home_action),
    ViewPager.OnPageChangeListener {

    private var pager: ViewPager? = null
    /**
     * pager and pointContainer are fetched again on each bind. recyclerViews, pagerAdapter and
     * indicatorViews persist across binds and are shared with ShopPagerAdapter and onPageSelected.
     */
    private var recyclerViews: MutableList<RecyclerView>? = null
    private var pagerAdapter: ShopPagerAdapter? = null
    private var pointContainer: LinearLayout? = null
    private var indicatorViews: MutableList<View>? = null
    override fun convert(helper: BaseViewHolder?, item: Any?) {
        // An item that is not a List throws ClassCastException here. The element type is not
        // checked at this point.
        bindItems(helper!!, item as List<CTagBean>)
    }

    protected fun bindItems(v: BaseViewHolder, item: List<CTagBean>) {
        pager = v.getView(R.id.vp_action)
        pointContainer = v.getView(R.id.ll_point)

        // Pages and dots are built only on the first bind. Later binds keep what was built then.
        if (null == recyclerViews || null == pagerAdapter) {
            recyclerViews = ArrayList()
            pagerAdapter = ShopPagerAdapter()
            indicatorViews = ArrayList()

            // A null or empty list returns here after the three fields are already set, so later
            // binds skip building as well.
            val pages: List<List<CTagBean>> = splitIntoPages(item) ?: return

            val pageCount = pages.size

            for (i in 0 until pageCount) {
                val recyclerView = RecyclerView(BaseApplication.getAppContext())
                // Five spans match the five tags per page, so each page shows one row.
                recyclerView.layoutManager = StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL)
                recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
                recyclerView.isVerticalScrollBarEnabled = false

                val adapter = OnlineCtagViewPagerAdapter()
                adapter.setNewData(pages[i])
                recyclerView.adapter = adapter

                recyclerViews!!.add(recyclerView)

                //设置引导指示装饰
                val iv = View(BaseApplication.getAppContext())
                // Each dot is 6dp square. The first dot gets the highlight color, and the others
                // are grey with a 5dp left margin.
                val params = LinearLayout.LayoutParams(CommonUtil.dpToPx(6f), CommonUtil.dpToPx(6f))

                if (i == 0) {
                    iv.setBackgroundColor(mContext.resources.getColor(R.color.app_text_bron_nore))
                } else {
                    params.leftMargin = CommonUtil.dpToPx(5f)
                    iv.setBackgroundColor(Color.parseColor("#d8d8d8"))
                }
                iv.layoutParams = params
                indicatorViews!!.add(iv)

                pointContainer!!.addView(iv)
            }

            // The listener and adapter are set only after every page exists, because
            // ShopPagerAdapter reads recyclerViews for its count.
            pager!!.setOnPageChangeListener(this)
            pager!!.adapter = pagerAdapter
        }
    }

    /**
     * Returns null for null or empty input. Otherwise it returns pages of five in order, with the
     * last page holding the remainder. For example, 12 tags give pageCount 12/5+1 = 3, with pages
     * of 5, 5 and 2.
     */
    fun splitIntoPages(list: List<CTagBean>?): List<List<CTagBean>>? {

        if (list == null || list.size == 0) {
            return null
        }

        val result = ArrayList<List<CTagBean>>()

        // Five or fewer tags give one page, which is the input list itself rather than a copy.
        if (list.size <= 5) {
            result.add(list)
        } else {

            var pageCount = list.size / 5

            if (list.size % 5 > 0) {
                pageCount = list.size / 5 + 1
            }

            for (i in 0 until pageCount) {
                val page = ArrayList<CTagBean>()
                for (j in  0..4) {
                    // Only the last page can run out of items. For 12 tags, page 2 takes indices
                    // 10 and 11, then at j=2 index 12 exceeds 11 and the loop breaks.
                    if (i == pageCount - 1) {
                        //当前页是不满5个的一页
                        if ((list.size - 1) < (i * 5 + j)) {
                            break
                        } else {
                            page.add(list[i * 5 + j])
                        }
                    } else {
                        page.add(list[i * 5 + j])
                    }
                }
                result.add(page)
            }

        }

        return result
    }

    /**
     * Each RecyclerView serves as its own page key, so isViewFromObject compares identity.
     * destroyItem only detaches the view, which stays in recyclerViews for reuse.
     */
    private inner class ShopPagerAdapter : PagerAdapter() {

        override fun getCount(): Int {
            return recyclerViews!!.size
        }

        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view === o
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(recyclerViews!![position])
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(recyclerViews!![position])

            return recyclerViews!![position]
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Resets every dot to grey and then highlights the dot at position. This relies on one dot per
     * page, in the order bindItems built them.
     */
    override fun onPageSelected(position: Int) {
        for (view in indicatorViews!!) {
            view.setBackgroundColor(Color.parseColor("#d8d8d8"))
        }

        indicatorViews!![position].setBackgroundColor(mContext.resources.getColor(R.color.app_text_bron_nore))
    }


}
