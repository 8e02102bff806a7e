/*
 * Shop home screen: one vertical recycler with a banner header, a single top-category row and
 * footers that hold a grey spacer followed by nested category lists. initData creates the
 * presenter and registers for EventBus, initView builds the adapter with its header and spacer,
 * and setupWebView asks the presenter to load data and sets up the share button. The presenter
 * hands the result to refreshUi, which rebuilds the footer lists. Detail and list events posted on
 * EventBus are turned into ARouter navigation.
 */
package com.nornevel.component_shop.ui

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.nornevel.component_shop.R
import com.nornevel.component_shop.bean.OnlineShoppingBean
import com.nornevel.component_shop.bean.event.GoGoodDeatilEvent
import com.nornevel.component_shop.bean.event.GoShopListEvent
import com.nornevel.component_shop.ui.onlineshoping.OnLinesShoppingPresenter
import com.nornevel.component_shop.ui.onlineshoping.OnLinesShoppingView
import com.nornevel.component_shop.ui.onlineshoping.OnlineShopAdapter
import com.nornevel.component_shop.ui.onlineshoping.OnlineitemShopAdapter
import com.prinelio.base_code.base.ui.BaseActivity
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.bean.UserStorage
import com.prinelio.base_code.utils.CommonUtil
import com.prinelio.lib_sharelogin.widget.ShareLayout
import com.youth.banner.Banner
import com.zrq.divider.Divider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/shop/OnLineShoppingActivity")
class OnLineShoppingActivity : BaseActivity(), OnLinesShoppingView {

    /**
     * Inflated from holder_store_ad in initView and added as the adapter's header; the banner is
     * looked up inside it.
     */
    var holder_banner: View? = null
    private lateinit var recyclerView: RecyclerView
    private var presenter: OnLinesShoppingPresenter? = null
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var shopAdapter: OnlineShopAdapter
    private lateinit var userStorage: UserStorage
    /**
     * Set at the end of initView; refreshUi dereferences it with !!, so data must not arrive
     * before initView.
     */
    private var banner: Banner? = null
    override fun initData() {
        super.initData()
        presenter = OnLinesShoppingPresenter(context, this)
        userStorage = BaseApplication.getInstance().userStorage
        EventBus.getDefault().register(this)
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }

    override fun getMenuId(): Int {
        return 0
    }

    override fun getTitleText(): String {
        return ""
    }

    override fun getLayoutId(): Any = R.layout.layout_recycle

    override fun initView() {
        swipeRefresh = findViewById(R.id.swip)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        shopAdapter = OnlineShopAdapter()
        recyclerView.adapter = shopAdapter
        holder_banner = layoutInflater.inflate(R.layout.holder_store_ad, null)
        shopAdapter.addHeaderView(holder_banner)
        // A 6dp full-width spacer in gray_press, added as footer index 0; refreshUi's
        // removeViews(1, …) relies on it staying first.
        val contentview = View(context)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.dpToPx(6f))
        contentview.setBackgroundColor(context.resources.getColor(R.color.gray_press))
        contentview.layoutParams = params
        shopAdapter.addFooterView(contentview)
        banner = holder_banner!!.findViewById(R.id.banner)
    }


    override fun getLoadingTargetView(): View = swipeRefresh

    override fun setupWebView() {
        // Pull-to-refresh is off, so new data comes only from this method or reLoad.
        swipeRefresh.isEnabled = false
        presenter!!.loadShoppingData()
        imMore.setImageResource(R.mipmap.fenlei)
        imMore.visibility = View.VISIBLE
        // The second setImageResource overrides the first, so the button shows the sharelog icon.
        imMore.setImageResource(R.mipmap.sharelog)
        imMore.setOnClickListener(ShareDialogOpenListener(this))
    }

    override fun refreshUi(bean: OnlineShoppingBean) {
        // A reload lays the sections out anew: only the spacer stays.
        shopAdapter.footerLayout?.run { removeViews(1, childCount - 1) }
        presenter!!.setBannerData(banner!!, bean.banner)
        // The top category is wrapped as a one-element list, so the main adapter shows exactly one
        // row.
        val topctagList = arrayListOf(bean.topctag)
        shopAdapter.setNewData(topctagList)
        // The same variable is reused below for the second list's size; a section with zero items
        // adds no footer.
        var size = bean.ctaglist2.size
        if (size > 0) {
            val headerView = layoutInflater.inflate(R.layout.holder_title, null)
            // This first section gets a blank title.
            headerView.findViewById<TextView>(R.id.tv_tip).text = ""
            val recyclerView = RecyclerView(context)
            val adapter = OnlineitemShopAdapter()
            adapter.addHeaderView(headerView)
            val layoutManager=LinearLayoutManager(this)
            recyclerView.layoutManager =layoutManager
            // 0x66CCCCCC is an ARGB colour, a light grey with alpha 0x66; each divider is 20 tall,
            // and headerCount(1) accounts for the single title header.
            recyclerView.addItemDecoration(Divider.builder().color(0x66CCCCCC).headerCount(1).height(20).build())
            recyclerView.adapter = adapter
            adapter.setNewData(bean.ctaglist2)
            // Footers go in order: spacer, then this ctaglist2 list, then the ctaglist list below.
            shopAdapter.addFooterView(recyclerView)
        }
    size = bean.ctaglist.size
    if (size > 0) {
        val recyclerView = RecyclerView(context)
        val headerView = layoutInflater.inflate(R.layout.holder_title, null)
        headerView.findViewById<TextView>(R.id.tv_tip).text = "大众消费产品"
        val adapter = OnlineitemShopAdapter()

        adapter.addHeaderView(headerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(Divider.builder().color(0x66CCCCCC).headerCount(1).height(20).build())
        recyclerView.adapter = adapter
        // Same construction as the section above, but fed from ctaglist and given a fixed title.
        adapter.setNewData(bean.ctaglist)
        shopAdapter.addFooterView(recyclerView)
    }
}

    override fun reLoad() {
        // Reruns the whole setupWebView, re-requesting data and re-applying the button setup.
        setupWebView()
    }

    /**
     * Both handlers share one name; EventBus picks one by the event's parameter type and runs it
     * on the main thread. The event id is passed on as "productid".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusMain(event: GoGoodDeatilEvent) {
        ARouter.getInstance()
                .build("/shop/GoodDeatilActivity")
                .withInt("productid", event.id)
                .navigation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusMain(event: GoShopListEvent) {
        // The event id is passed on as "ctag".
        ARouter.getInstance()
                .build("/shop/ShopListActivity")
                .withInt("ctag", event.id)
                .navigation()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detach()
    }

    /**
     * Null here; share() dereferences it with !!, so it must be assigned before share is called.
     */
    internal var shareLayout: ShareLayout? = null
    internal fun share() {
        shareLayout!!.setCanShare(true)
        // A fixed page URL is set as the share target, with the other three share parameters
        // empty.
        shareLayout!!.setShareParams("http://shop.example/index.php/Mobile/Mall/index", "", "", "")
    }

}
