/*
 * Shows a home feed in a RecyclerView whose HomeAdapter carries three header views (a banner, four
 * category entries and a scrolling notice line) above the product items. initView finds the
 * containers and adds a status-bar spacer, and initData inflates the headers, registers them with
 * the adapter and binds the category clicks. lazyLoad and reLoad both call loadData, which asks
 * the HomePresenter created in initListeners to load. refreshUi, the HomeView callback, then fills
 * every header and the list from one HomeDataBean. The category click listeners read each
 * categoryTitle's text and its tag, which holds the URL.
 */
package com.nornevel.component_home.ui.homefragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.nornevel.component_home.R
import com.nornevel.component_home.bean.HomeDataBean
import com.nornevel.component_home.home.HomeAdapter
import com.nornevel.component_home.home.HomePresenter
import com.nornevel.component_home.home.HomeView
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.base.ui.LazyFragment
import com.prinelio.base_code.bean.UserStorage
import com.prinelio.base_code.utils.ActivityStateUtils
import com.prinelio.base_code.utils.AppInitializer
import com.prinelio.base_code.utils.BannerImageLoader
import com.sunfusheng.marqueeview.MarqueeView
import com.youth.banner.Banner

@Route(path = "/home/HomeFragment")
class HomeFragment :LazyFragment(),HomeView{
    private lateinit var userStorage: UserStorage
    private var banner: Banner?=null
    private var swipeRefresh: SwipeRefreshLayout?=null
    private var netStateLayout: FrameLayout?=null
    private var recyclerView: RecyclerView?=null
    private  var adapter:HomeAdapter?=null
    private var statusBarView: View? = null
    private var presenter: HomePresenter? = null
    private var noticeView: View? = null
    private var categoryLayout0: LinearLayout? = null
    private var categoryLayout1: LinearLayout? = null
    private var categoryLayout2: LinearLayout? = null
    private var categoryLayout3: LinearLayout? = null
    private var categoryIcon0: ImageView?=null
    private var categoryIcon1: ImageView?=null
    private var categoryIcon2: ImageView?=null
    private var categoryIcon3: ImageView?=null
    /**
     * Internal rather than private so the category click listeners in this package can read the
     * title text and its URL tag.
     */
    internal var categoryTitle0: TextView? =null
    internal var categoryTitle1: TextView? =null
    internal var categoryTitle2: TextView? =null
    internal var categoryTitle3: TextView? =null

    override fun getContentView(): View? {
        // Stays null until initView assigns it from R.id.fra_net.
        return netStateLayout
    }

    override fun reLoad() {
        loadData()
    }

    override fun initListeners() {
        // loadData dereferences presenter with !!, so this must run before lazyLoad or reLoad
        // starts a load.
        presenter = HomePresenter(context, this)
        userStorage=BaseApplication.getInstance().userStorage
    }

    override fun lazyLoad() {
        loadData()
    }

    override fun createContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Any {
        return R.layout.layout_recycle
    }

    override fun initView(rootView: View) {
        swipeRefresh = rootView.findViewById<SwipeRefreshLayout>(R.id.swip)
        recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view)
        // Created in code rather than inflated; its height is only set later in initData, once
        // addView has given it layout params.
        statusBarView = View(context)
        netStateLayout = rootView.findViewById(R.id.fra_net)
        val rlContView = rootView.findViewById<RelativeLayout>(R.id.rl_contview)
        rlContView.addView(statusBarView)
        val relativeLayout = rootView.findViewById<RelativeLayout>(R.id.rl_back)
        relativeLayout!!.setBackgroundColor(context.resources.getColor(R.color.app_background))
    }

    @SuppressLint("ResourceAsColor")
    override fun initData() {
        // layoutParams is non-null here only because addView in initView generated default params
        // for the spacer.
        statusBarView!!.layoutParams.height = ActivityStateUtils.getStatusBarHeight(activity)
        statusBarView?.setBackgroundResource(R.color.colorPrimaryDark)
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        adapter= HomeAdapter()
        // Headers are inflated with no parent, so they are attached only through the adapter's
        // header list below.
        val banner = layoutInflater.inflate(R.layout.item_banner, null, false)
        val category = layoutInflater.inflate(R.layout.holder_homelei, null, false)
        noticeView = layoutInflater.inflate(R.layout.holder_notice, null, false)

        //banner
        this.banner = banner.findViewById<Banner>(R.id.banner)
        // 分类
        categoryLayout0 = category.findViewById<LinearLayout>(R.id.ll_mt)
        categoryLayout1 = category.findViewById<LinearLayout>(R.id.ll_yy)
        categoryLayout2 = category.findViewById<LinearLayout>(R.id.ll_yc)
        categoryLayout3 = category.findViewById<LinearLayout>(R.id.ll_hf)

        categoryIcon0 = category.findViewById<ImageView>(R.id.iv_1)
        categoryTitle0 = category.findViewById<TextView>(R.id.tv_1)

        categoryIcon1 = category.findViewById<ImageView>(R.id.iv_2)
        categoryTitle1 = category.findViewById<TextView>(R.id.tv_2)

        categoryIcon2 = category.findViewById<ImageView>(R.id.iv_3)
        categoryTitle2 = category.findViewById<TextView>(R.id.tv_3)

        categoryIcon3 = category.findViewById<ImageView>(R.id.iv_4)
        categoryTitle3 = category.findViewById<TextView>(R.id.tv_4)

        // Headers appear in the order added: banner, then categories, then notices.
        adapter!!.addHeaderView(banner)
        adapter!!.addHeaderView(category)
        adapter!!.addHeaderView(noticeView)
        recyclerView?.adapter=adapter
        // Pull-to-refresh is turned off, so the swipe gesture starts no reload.
        swipeRefresh?.isEnabled=false
        bindCategoryClicks()
    }

    /**
     * Each listener holds this fragment and reads the matching categoryTitle when clicked, so a
     * click before refreshUi passes a null tag.
     */
    fun bindCategoryClicks() {
        categoryLayout0?.setOnClickListener(FirstCategoryClickListener(this));
        categoryLayout1?.setOnClickListener(SecondCategoryClickListener(this));
        categoryLayout2?.setOnClickListener(ThirdCategoryClickListener(this));
        categoryLayout3?.setOnClickListener(FourthCategoryClickListener(this));
    }

    private fun loadData() {
        presenter!!.loadHome()
    }

    override fun refreshUi(result: HomeDataBean) {
        val images = java.util.ArrayList<String>()
        // The cast requires getNewslist() to return an ArrayList or null; any other List type throws here.
        val newList= result.getNewslist() as ArrayList<HomeDataBean.NewListtBean>?
        showNotices(newList)
        // Only each banner's pic is kept, in the order the server returned them.
        for (bean in result.getBanner()) {
            images.add(bean.getPic());
        }
        setupBanner(banner!!,images)
        // Indexes 0 to 3 are read directly, so a cate list with fewer than four entries throws
        // IndexOutOfBoundsException, and any entries past the fourth are ignored.
        val dalei = result.getCate()
        AppInitializer.loadImage(dalei[0].pic, categoryIcon0);
        AppInitializer.loadImage(dalei[1].pic, categoryIcon1);
        AppInitializer.loadImage(dalei[2].pic, categoryIcon2);
        AppInitializer.loadImage(dalei[3].pic, categoryIcon3);
        categoryTitle0!!.text=dalei[0].topic
        categoryTitle1!!.text=dalei[1].topic
        categoryTitle2!!.text=dalei[2].topic
        categoryTitle3!!.text=dalei[3].topic
        // The URL is stored in the title's tag, so a click listener gets both the text and the
        // link from one view.
        categoryTitle0!!.setTag(dalei[0].url);
        categoryTitle1!!.setTag(dalei[1].url);
        categoryTitle2!!.setTag(dalei[2].url);
        categoryTitle3!!.setTag(dalei[3].url);
        // The product list becomes the adapter's item data below the headers.
        adapter?.setNewData(result.getProlist())
    }

    private fun setupBanner(banner: Banner, images: ArrayList<String>) {
        // Pages advance every 3000 ms, and each image string is loaded through BannerImageLoader.
        banner.setImages(images)
            .setImageLoader(BannerImageLoader())
            .setDelayTime(3000)
            .setBannerStyle(1)
            .setIndicatorGravity(5)
            .start()
    }

    private fun showNotices(newList: ArrayList<HomeDataBean.NewListtBean>?) {
        // A missing or empty list hides the whole notice header instead of showing an empty
        // marquee.
        if (newList == null || newList.size < 1) {
            noticeView?.visibility = View.GONE
        } else {
            noticeView?.visibility = View.VISIBLE
            val marqueeView = noticeView?.findViewById(R.id.marqueeView) as MarqueeView
            val labels: MutableList<String> = java.util.ArrayList<String>()
            for (bean in newList) {
                labels.add(bean.getTopic())
            }
            marqueeView.setMessages(labels)
            marqueeView.startWithList(labels, R.anim.anim_bottom_in, R.anim.anim_top_out)
            // The listener gets the same list the labels were built from, so a clicked marquee
            // position indexes the matching news bean.
            marqueeView.setOnItemClickListener(NewsItemClickListener(this,newList))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call covers a presenter that initListeners never created.
        presenter?.unsubscribeAll()
    }

}
