/*
 * Shows the shopping cart in a lazily loaded fragment. ShopCarPresenter loads the cart for the
 * stored user id and calls back through ShopCarView to fill the list, update the total and
 * selection, change item counts and remove deleted rows. The fragment keeps its own shopcartBeans
 * list. refreshUi replaces that list, while the count and delete paths edit it in place and then
 * ask the presenter to recompute the selection. The presenter must exist before initView, which
 * hands it to the select-all box and the submit button. initData then builds the adapter and wires
 * item taps, pull-to-refresh and the edit toggle.
 */
package com.nornevel.component_shop.ui

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.nornevel.component_shop.R
import com.nornevel.component_shop.bean.ShopcartBean
import com.nornevel.component_shop.bean.event.RefreshCarOrderEvent
import com.nornevel.component_shop.bean.event.RefreshCartEvent
import com.nornevel.component_shop.ui.shopcar.ShopCarFragmentAdapter
import com.nornevel.component_shop.ui.shopcar.ShopCarPresenter
import com.nornevel.component_shop.ui.shopcar.ShopCarView
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.base.ui.LazyFragment
import com.prinelio.base_code.bean.UserStorage
import com.prinelio.base_code.utils.ActivityStateUtils
import com.qmuiteam.qmui.widget.QMUIFontFitTextView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/shop/ShopCarFragment")
class ShopCarFragment : LazyFragment(), ShopCarView {

    /**
     * Set in initListeners. Every `!!` on it depends on that call having run first.
     */
    var presenter: ShopCarPresenter? = null
        private set
    var userStorage: UserStorage? = null
        private set

    override fun initListeners() {
        presenter = ShopCarPresenter(context, this)
        userStorage = BaseApplication.getInstance().userStorage
        // EventBus throws if the same subscriber registers twice, so a repeated initListeners call
        // must skip registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
    override fun lazyLoad() {
        // userStorage is also set in initListeners; if it is still null, the `!!` throws here.
        presenter?.loadCartList(swipeRefresh,userStorage!!.uid)
    }



    private var recyclerView: RecyclerView?=null
    private var checkAll: CheckBox? = null
    private var tvPriceCount: TextView? = null
    private var tvSubmit: TextView? = null
    private var llBottom: LinearLayout? = null
    private var netContainer: FrameLayout? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var tvTotal: TextView? = null

    override fun getContentView(): View? {
        // netContainer is found in initView, so this returns null before then.
        return netContainer
    }



    override fun createContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Any {
        // Returns a layout resource id, not an inflated view.
        return R.layout.activity_shopcart
    }

    override fun initView(contentView: View?) {
        stateView = contentView?.findViewById(R.id.stateview)
        llToolbar = contentView?.findViewById(R.id.lltoolbar)
        // The toolbar row is hidden, so the title and button visibility set below only show if it
        // is made visible again.
        llToolbar?.visibility= View.GONE
        ivBack = contentView?.findViewById(com.prinelio.base_code.R.id.im_back)
        tvTitle = contentView?.findViewById(com.prinelio.base_code.R.id.tv_title)
        ivMore= contentView?.findViewById(com.prinelio.base_code.R.id.im_more)
        tvRight= contentView?.findViewById(com.prinelio.base_code.R.id.tv_right)
        ivMore?.visibility = View.GONE
        ivBack?.visibility = View.GONE
        tvTitle?.text = "购物车"
        netContainer = contentView?.findViewById(R.id.fra_net)
        recyclerView = contentView?.findViewById(R.id.recy_cart)
        tvTotal = contentView?.findViewById(R.id.tv_heji)
        checkAll = contentView?.findViewById(R.id.ck_all)
        tvPriceCount = contentView?.findViewById(R.id.tv_price_count)
        tvSubmit = contentView?.findViewById(R.id.tv_submit)
        llBottom = contentView?.findViewById(R.id.ll_bottom)
        swipeRefresh = contentView?.findViewById(R.id.sw_cart)
        // Needs presenter to be non-null already. The presenter serves both as the select-all
        // change listener and as the submit click listener.
        checkAll!!.setOnCheckedChangeListener(presenter!!)
        tvSubmit!!.setOnClickListener(presenter!!)
        adapter?.setOnLoadMoreListener(FragmentEmptyLoadMoreListener)

    }
    /**
     * false means confirm mode and true means delete mode. tvRight toggles it, and selectCartUi
     * reads it to label the submit button.
     */
    private var editMode=false
    private var llToolbar: LinearLayout? = null
    private var ivBack: ImageView? = null
    private var ivMore: ImageView? = null
    private var tvTitle: QMUIFontFitTextView? = null
    protected var tvRight: TextView? = null
        private set
    fun setRightClickListener() {
        tvRight?.setOnClickListener {
            // Flips the mode and lets the presenter relabel the right button, the total row and
            // the submit button to match.
            editMode=!editMode
            presenter!!.setCheckAllMode(tvRight, tvTotal, tvPriceCount, tvSubmit, editMode)
        }
    }
    override fun initData() {
        // Applies the starting, non-edit mode before the list is set up.
        presenter!!.setCheckAllMode(tvRight, tvTotal, tvPriceCount, tvSubmit,editMode)
        // Sets the placeholder view to the status bar height so the content below starts clear of
        // the status bar.
        stateView!!.layoutParams.height = ActivityStateUtils.getStatusBarHeight(activity)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.setHasFixedSize(true)
        recyclerView?.isNestedScrollingEnabled = false
        recyclerView?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        adapter = ShopCarFragmentAdapter(this)
        recyclerView?.adapter = adapter

        adapter?.setOnItemClickListener { adapter, view, position ->

            run {

                // Reads from shopcartBeans, not from the adapter's data. An empty or null gid
                // opens the detail page with id 0, and a non-numeric gid throws
                // NumberFormatException.
                val gid = shopcartBeans[position].gid
                val id = if (!TextUtils.isEmpty(gid)) Integer.parseInt(gid) else 0

                ARouter.getInstance()
                        .build("/shop/GoodDeatilActivity")
                        .withInt("productid", id)
                        .navigation()
            }

        }
        // Pull-to-refresh runs the same load as the first lazy load.
        swipeRefresh!!.setOnRefreshListener { lazyLoad() }
        setRightClickListener()
    }
    override fun refreshUi(beans: ArrayList<ShopcartBean>) {
        this.shopcartBeans = beans
        // The fragment's list and the adapter both receive beans. The bottom bar appears once any
        // data arrives, even an empty list.
        adapter?.setNewData(beans)
        llBottom?.visibility = View.VISIBLE

    }

    override fun reLoad() {
        lazyLoad()

    }

    override fun setChecklist(ischeck: Boolean) {
        for (i in shopcartBeans.indices) {
            // Each row gets a fresh PosCheck holding its current index, so the stored positions
            // match the list order after this call.
            shopcartBeans[i].setPosCheck(ShopcartBean.PosCheck(i, ischeck))
        }
        adapter?.notifyDataSetChanged()
        // Passes -2 as the last argument, where count changes pass -1 and deletes pass 1.
        presenter?.selectCartItems(userStorage!!.uid,shopcartBeans,-2)
    }

    override fun selectCartUi(count: Int, price: String?) {
        tvPriceCount!!.text = "¥" + price
        if (editMode){
            tvSubmit!!.text="删除"
        }else{
            tvSubmit!!.text="确定"

        }

        // The listener is detached while the box is set, so this programmatic change does not fire
        // the presenter's select-all handler and loop back here.
        checkAll!!.setOnCheckedChangeListener(null)
        // If every row is selected, the box is checked. For example, 3 of 3 checks it and 2 of 3
        // clears it. An empty cart with count 0 also checks it.
        if (count == shopcartBeans.size) {
            checkAll!!.setChecked(true)
        } else {
            checkAll!!.setChecked(false)
        }
        checkAll!!.setOnCheckedChangeListener(presenter)

    }

    /**
     * Reverses the check state of the item at position.
     */
    override fun selectCartUiError(position: Int) {
        if (shopcartBeans[position].getPosCheck().ischeck()) {
            shopcartBeans[position].getPosCheck().setIscheck(false)
        } else {
            shopcartBeans[position].getPosCheck().setIscheck(true)
        }
        // Redraws the whole list, not only the row that changed.
        adapter!!.notifyDataSetChanged()
    }

    override fun getShopcartBeans(): ArrayList<ShopcartBean> {
        // Returns the adapter's own list rather than shopcartBeans, and throws if initData has not
        // yet created the adapter.
        return adapter!!.data as ArrayList<ShopcartBean>
    }

    override fun setViewHolderUI(position: Int, act: String, count: Int) {
        // plus and minus move the row's current count by one, and set replaces it with count. Any
        // other act leaves it as it is. For example, 2 with minus gives 1, and 1 with minus gives
        // 0.
        var mCount = shopcartBeans[position].count
        if (act == "plus") {
            mCount++
        }else if (act == "minus"){


            mCount--

        }else if (act == "set"){

             mCount=count

        }
        shopcartBeans[position].count=mCount
        adapter!!.notifyDataSetChanged()
        // After the count changes, the presenter recomputes the selection totals.
        presenter!!.selectCartItems(userStorage!!.uid, shopcartBeans, -1)
    }

    /**
     * removeAll matches beans by equals. Notified positions come from each bean's stored PosCheck,
     * last first.
     */
    override fun delCart(deleted: ArrayList<ShopcartBean>) {
        shopcartBeans.removeAll(deleted)
        // From the last row up, so each position still names the row it had.
        for (bean in deleted.sortedByDescending { it.getPosCheck().getPos() }) {
            adapter!!.notifyItemRemoved(bean.getPosCheck().getPos())
            // Marks the rows from the removed index to the end as changed, so the rows below
            // rebind to their new positions.
            adapter!!.notifyItemRangeChanged(bean.getPosCheck().getPos(), shopcartBeans.size)
        }
        // Totals are recomputed for the remaining rows before the empty check.
        presenter!!.selectCartItems(userStorage!!.uid, shopcartBeans, 1)
        if (shopcartBeans.size <= 0) {
          // Switches to the empty state once no rows remain.
          showEmpty(null)
        }
        // This fragment's own handler for RefreshCartEvent does nothing, so the post has no effect
        // here.
        EventBus.getDefault().post(RefreshCartEvent(true))


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMain(event: RefreshCartEvent) {

    }
    /**
     * An order change reloads the cart for the stored user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMain(refreshCarEvent: RefreshCarOrderEvent) {
            lazyLoad()

    }


    private var adapter: ShopCarFragmentAdapter?=null
    /**
     * Starts as an empty list, so index lookups made before the first load find no rows instead of
     * null.
     */
    private var shopcartBeans=ArrayList<ShopcartBean>()


    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter when the fragment is destroyed.
        if (presenter != null) {
            presenter!!.release()
        }
    }

    private var stateView: View?=null
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
