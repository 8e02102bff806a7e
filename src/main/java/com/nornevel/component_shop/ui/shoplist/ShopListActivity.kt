/*
 * Shows a paged two-column product list for one ctag, with a left drawer that lists categories.
 * requestProducts sends the user id, pageIndex, pageSize and ctag to ShopListPresenter. The
 * presenter answers through loadDataSuccess, loadError and getSuccessCtag. pageIndex is shared
 * state: it goes back to 0 on pull-to-refresh or on a CtagEvent, and it moves forward only after a
 * page that had items. initData dereferences the views that initView finds with !!, so it depends
 * on initView having run first.
 */
package com.nornevel.component_shop.ui.shoplist

import android.os.Bundle
import android.support.v4.widget.DrawerLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.nornevel.component_shop.R
import com.nornevel.component_shop.bean.GClassBean
import com.nornevel.component_shop.bean.ProductBean
import com.nornevel.component_shop.bean.event.CtagEvent
import com.prinelio.base_code.base.ui.BaseActivity
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.bean.HttpResult
import com.prinelio.base_code.utils.CommonUtil
import com.zrq.divider.Divider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundColorResource

@Route(path = "/shop/ShopListActivity")
class ShopListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, ShopListView {
    /**
     * Created in initPresenter and detached in onDestroy.
     */
    private var presenter: ShopListPresenter? = null
    private var leftDrawerLayout: RelativeLayout? = null
    private var drawerToggle: ActionBarDrawerToggle? = null
    private var drawerLayout: DrawerLayout? = null
    /**
     * Sent as "ctag" with every product request. It comes from the extras and is replaced when a
     * CtagEvent arrives.
     */
    private var ctag: Int = 0
    /**
     * Zero-based page sent as "index". It is reset to 0 for a fresh list.
     */
    private var pageIndex: Int = 0

    private var refreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var ctagRecyclerView: RecyclerView? = null
    private var shopAdapter: ShopAdapter? = null
    private var ctagAdapter: CTagAdapter? = null
    /**
     * Page size sent as "limit". A reply shorter than this turns off load-more.
     */
    private var pageSize = 8

    override fun initPresenter() {
        super.initPresenter()
        presenter = ShopListPresenter(context, this)
        //注册订阅者
        EventBus.getDefault().register(this)
    }

    override fun initParams() {
        // Bundle.getInt returns 0 when the "ctag" key is absent.
        ctag = extras.getInt("ctag")
    }

    override fun getLayoutId(): Any {
        return R.layout.activity_shoplist
    }

    override fun initListener() {
        imMore.setOnClickListener(ShopListMoreClickListener(this))
    }

    override fun initView() {
        refreshLayout = findViewById(R.id.swip)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView?.backgroundColorResource = R.color.app_background
        ctagRecyclerView = findViewById(R.id.drawerLayout_recycler)
        drawerLayout = findViewById(R.id.main_drawer_layout)
        drawerLayout?.setScrimColor(context.resources.getColor(R.color.transparent30))
        leftDrawerLayout = findViewById(R.id.main_left_drawer_layout)
        //设置抽屉打开和关闭的监听
        drawerToggle = object : ActionBarDrawerToggle(this, null, 0, 0) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
            }
        }
        drawerLayout?.setDrawerListener(drawerToggle)
    }

    /**
     * Called from the more button and after a category pick. It needs the views found in initView.
     */
    fun toggleDrawer() {
        if (drawerLayout!!.isDrawerOpen(leftDrawerLayout!!)) {
            drawerLayout!!.closeDrawer(leftDrawerLayout!!)
        } else {
            drawerLayout!!.openDrawer(leftDrawerLayout!!)
        }
    }

    override fun getLoadingTargetView(): View? {
        return findViewById(R.id.layout_include)
    }

    override fun initData() {
        imMore.visibility = View.VISIBLE
        imMore.setImageResource(R.mipmap.fenlei)
        pageIndex = 0
        shopAdapter = ShopAdapter()
        // Load-more stays off until the first page comes back full.
        shopAdapter?.setEnableLoadMore(false)
        recyclerView!!.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView!!.addItemDecoration(Divider.builder().color(0).width(10).height(20).build())
        recyclerView!!.adapter = shopAdapter
        refreshLayout!!.setRefreshing(false)
        shopAdapter!!.openLoadAnimation()
        shopAdapter!!.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT)
        refreshLayout!!.setOnRefreshListener(this)
        shopAdapter?.setOnLoadMoreListener(ShopListLoadMoreListener(this))
        // The first product page and the category list are requested one after the other.
        requestProducts()
        presenter?.loadCategories()
    }

    /**
     * Resetting to page 0 makes loadDataSuccess replace the list instead of appending to it.
     */
    override fun onRefresh() {
        pageIndex = 0
        requestProducts()
    }

    /**
     * Every value is sent as a string. For example, pageIndex 2 and ctag 5 give index "2", limit
     * "8" and ctag "5".
     */
    internal fun requestProducts() {
        val map = HashMap<String, String>()
        map["userid"] = BaseApplication.getInstance().userStorage.uid.toString()
        map["index"] = "" + pageIndex
        map["limit"] = "" + pageSize
        map["ctag"] = "" + ctag
        presenter?.loadProducts(map, refreshLayout)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detach()
    }

    /**
     * pageIndex 0 replaces the data and anything later appends it. For example, a full first page
     * of 8 turns load-more on and pageIndex becomes 1. A following page of 3 is appended,
     * load-more turns off and pageIndex becomes 2.
     */
    override fun loadDataSuccess(response: HttpResult<ProductBean>) {
        if (pageIndex == 0) {
            // An empty first page shows the empty state and a toast. It returns before
            // pageIndex++, so the index stays 0.
            if (response.data.proList.size < 1) {
                shopAdapter?.loadMoreEnd()
                showEmpty("暂无数据")
                CommonUtil.showToast("暂无数据")
                return
            } else if (response.data.proList.size < pageSize) {
                shopAdapter?.loadMoreComplete()
                shopAdapter?.setEnableLoadMore(false)
            } else {
                shopAdapter?.loadMoreComplete()
                shopAdapter?.setEnableLoadMore(true)
            }
            shopAdapter?.setNewData(response.data.proList)
        } else {
            if (response.data.proList.size < pageSize) {
                shopAdapter?.loadMoreComplete()
                shopAdapter?.setEnableLoadMore(false)
                // An empty later page adds nothing and leaves pageIndex where it was.
                if (response.data.proList.size == 0) {
                    return
                }
            } else {
                shopAdapter?.loadMoreComplete()
            }
            shopAdapter?.addData(response.data.proList)
        }
        // Reached only when items were shown, so the next request asks for the following page.
        pageIndex++
    }

    override fun loadError() {
        // pageIndex has not changed, so this asks for the same page again.
        requestProducts()
    }

    /**
     * Sets up the drawer's list with a fresh CTagAdapter on each call. The categories are only
     * filled in once shopAdapter exists.
     */
    override fun getSuccessCtag(bean: ArrayList<GClassBean>?) {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        ctagRecyclerView?.layoutManager = layoutManager
        ctagRecyclerView?.setHasFixedSize(true)
        ctagRecyclerView?.setNestedScrollingEnabled(false)
        ctagRecyclerView?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        ctagAdapter = CTagAdapter()
        ctagRecyclerView?.adapter = ctagAdapter
        if (shopAdapter != null) {
            ctagAdapter?.setNewData(bean)
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {

    }

    override fun getTitleText(): String? {
        return "商城"
    }

    override fun getMenuId(): Int {
        return 0
    }

    //订阅方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMain(event: CtagEvent) {
        // Runs on the main thread. Resetting to page 0 makes the reply for the new ctag replace
        // the old list. toggleDrawer then closes the drawer if it is open.
        pageIndex = 0
        ctag = event.ctag
        requestProducts()
        toggleDrawer()
    }

}
