/*
 * Shows the user's shopping cart as a list with a select-all box, a running total and a submit
 * button whose label switches with edit mode. The activity is the ShopCarView for
 * ShopCarPresenter. It passes user actions and the uid to the presenter, and the presenter calls
 * back refreshUi, selectCartUi, selectCartUiError and delCart to update the screen. The
 * shopcartBeans list is shared by those callbacks and the adapter, so each change to it is
 * followed by an adapter notify. initParams must set presenter and userStorage before initView and
 * setupWebView run, since both are dereferenced with !!; it also registers with EventBus so an
 * order event reloads the cart.
 */
package com.nornevel.component_shop.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.nornevel.component_shop.R
import com.nornevel.component_shop.bean.ShopcartBean
import com.nornevel.component_shop.bean.event.RefreshCarOrderEvent
import com.nornevel.component_shop.bean.event.RefreshCartEvent
import com.nornevel.component_shop.ui.shopcar.ShopCarAdapter
import com.nornevel.component_shop.ui.shopcar.ShopCarPresenter
import com.nornevel.component_shop.ui.shopcar.ShopCarView
import com.prinelio.base_code.base.ui.BaseActivity
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.bean.UserStorage

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with ARouter under this path, so the screen can be opened by route string instead of
 * by class.
 */
@Route(path = "/shop/ShopCarActivity")
class ShopCarActivity : BaseActivity(), ShopCarView {
    var presenter: ShopCarPresenter? = null
        private set
    private var toolbarLayout: LinearLayout? = null
    private var recyCart: RecyclerView? = null
    private var ckAll: CheckBox? = null
    //合计或者支付
    private var tvPriceCount: TextView? = null
    private var tvSubmit: TextView? = null
    private var tvHeji: TextView? = null
    private var llBottom: LinearLayout? = null
    private var swCart: SwipeRefreshLayout? = null
    var userStorage: UserStorage? = null
        private set
    private var adapter: ShopCarAdapter? = null
    /**
     * Local copy of the cart rows. refreshUi replaces it wholesale, and the check, count and
     * delete callbacks edit it in place, indexing it by adapter position.
     */
    private var shopcartBeans:ArrayList<ShopcartBean> = ArrayList()
    private var editMode = false //如果为true 为编辑 false 为完成

    override fun initParams() {
        super.initParams()
        presenter = ShopCarPresenter(context, this)
        userStorage = BaseApplication.getInstance().userStorage
        EventBus.getDefault().register(this)
    }


    override fun getLayoutId(): Any {
        return R.layout.activity_shopcart
    }

    override fun initListener() {
        tvRight.setOnClickListener(EditModeClickListener(this))
    }

    override fun initView() {
        toolbarLayout = findViewById(R.id.lltoolbar)
        toolbarLayout?.visibility = View.GONE

        recyCart = findViewById(R.id.recy_cart)
        ckAll = findViewById(R.id.ck_all)
        tvHeji = findViewById(R.id.tv_heji)
        tvPriceCount = findViewById(R.id.tv_price_count)
        tvSubmit = findViewById(R.id.tv_submit)
        llBottom = findViewById(R.id.ll_bottom)
        swCart = findViewById(R.id.sw_cart)


        //checkall全选
        ckAll!!.setOnCheckedChangeListener(presenter!!)
        tvSubmit!!.setOnClickListener(presenter!!)
        //当加载更多的话禁用掉原有功能
        adapter?.setOnLoadMoreListener(EmptyLoadMoreListener)

        imBack = this.findViewById(com.prinelio.base_code.R.id.im_back)
        tvTitle = this.findViewById(com.prinelio.base_code.R.id.tv_title)
        imMore = this.findViewById(com.prinelio.base_code.R.id.im_more)
        tvRight = this.findViewById(com.prinelio.base_code.R.id.tv_right)
        imMore?.visibility = View.GONE
        tvTitle?.text = "购物车"
        tvRight.text = "编辑"
        //关闭
        imBack.setOnClickListener(CloseClickListener(this))

    }

    @SuppressLint("WrongViewCast")
    override fun getLoadingTargetView(): View? {
        return findViewById(R.id.fra_net)
    }

    override fun setupWebView() {
        imMore.visibility = View.GONE
        // Applies the bottom-bar state for the current editMode, which is false at first, before
        // the list is built.
        presenter!!.setCheckAllMode(tvRight, tvHeji, tvPriceCount, tvSubmit, editMode)

        //初始化rv
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyCart?.layoutManager = manager
        recyCart?.setHasFixedSize(true)
        recyCart?.isNestedScrollingEnabled = false
        recyCart?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        adapter = ShopCarAdapter(this)
        recyCart?.adapter = adapter
        adapter?.setOnItemClickListener(ShopCarItemClickListener(this))

        // Pull-to-refresh goes through a listener that holds this activity.
        swCart!!.setOnRefreshListener(ShopCarRefreshListener(this))
    }

    override fun refreshUi(beans: ArrayList<ShopcartBean>) {
        shopcartBeans = beans
        adapter?.setNewData(beans)
        // The bottom bar appears only once the first list has been delivered.
        llBottom?.visibility = View.VISIBLE
    }

    override fun loadData(bundle: Bundle?) {
        // The presenter gets the refresh layout together with the uid; userStorage is dereferenced
        // with !!, so this relies on initParams having run.
        presenter?.loadCartList(swCart,userStorage!!.getUid())
    }

    override fun reLoad() {
        loadData(null)
    }

    override fun setChecklist(ischeck:Boolean) {
        // Rebuilds every row's PosCheck so that pos matches its current index: with three rows,
        // positions 0, 1 and 2 all get the same ischeck. delCart later relies on these positions.
        var index=0
        shopcartBeans.forEach{
            it.posCheck = ShopcartBean.PosCheck(index++,ischeck)
        }
        adapter?.notifyDataSetChanged()
        // The whole rebuilt list then goes to the presenter with the value -2.
        presenter?.selectCartItems(userStorage!!.getUid(),shopcartBeans,-2)
    }

    /**
     * 刷新购物车信息
     */
    override fun selectCartUi(count: Int, price: String?) {
        tvPriceCount!!.text = "¥" + price
        if (editMode) {
            tvSubmit!!.text = "删除"
        } else {
            tvSubmit!!.text = "确定"
        }
        // The listener is detached while the box is set, so this programmatic change does not
        // reach the presenter and start another select-all round. It is reattached afterwards.
        ckAll!!.setOnCheckedChangeListener(null)
        // The box is checked only when the selected count equals the row count. With 4 rows, count
        // 4 checks it and count 3 clears it; an empty list with count 0 also checks it.
        if (count == shopcartBeans.size) {
            ckAll!!.isChecked=true
        } else {
            ckAll!!.isChecked=false
        }
        ckAll!!.setOnCheckedChangeListener(presenter)
    }

    override fun selectCartUiError(position: Int) {
        // Inverts the stored check flag of the item at position, which must be a valid index into
        // shopcartBeans.
        if(shopcartBeans[position].posCheck.ischeck()){
            shopcartBeans[position].posCheck.setIscheck(false)
        }else{
            shopcartBeans[position].posCheck.setIscheck(true)
        }
        // The whole list is redrawn, so the row shows the restored flag.
        adapter!!.notifyDataSetChanged()
    }

    override fun getShopcartBeans(): ArrayList<ShopcartBean> {
        // Reads the adapter's list rather than shopcartBeans, so the adapter must already exist
        // (setupWebView creates it). The cast expects the adapter to hold an ArrayList.
        return adapter!!.data as ArrayList<ShopcartBean>
    }

    override fun setViewHolderUI(position: Int, act: String, count: Int) {
        // Derives the new count from the action. With a stored count of 3, plus gives 4, minus
        // gives 2, set with count 7 gives 7, and any other action keeps 3. The count argument is
        // read only for set.
        val newCount = when(act){
            "plus" -> {
                shopcartBeans[position].count + 1
            }
            "minus" -> {
                shopcartBeans[position].count - 1
            }
            "set" -> {
                count
            }
            else -> {
                shopcartBeans[position].count
            }
        }
        shopcartBeans[position].count = newCount
        adapter!!.notifyDataSetChanged()
        //更新数量价格
        presenter!!.selectCartItems(userStorage!!.getUid(),shopcartBeans,-1)
    }

    override fun delCart(deleted: ArrayList<ShopcartBean>) {
        //删除
        shopcartBeans.removeAll(deleted)
        for(bean in deleted.sortedByDescending { it.posCheck.pos }){
            // Positions come from each bean's posCheck.pos, as set when the check states were last
            // rebuilt; the last row goes first, so each still names the row it had.
            adapter!!.notifyItemRemoved(bean.posCheck.pos)
            //刷新下 rv 防止 position 问题
            adapter!!.notifyItemRangeChanged(bean.posCheck.pos, shopcartBeans.size)
        }
        //刷新购物车价格
        presenter!!.selectCartItems(userStorage!!.getUid(),shopcartBeans,1)
        // When the last row is gone, the screen switches to the empty state.
        if(shopcartBeans.size<=0){
            showEmpty(null)
        }
        EventBus.getDefault().post(RefreshCartEvent(true))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventMain(event: RefreshCartEvent) {

    }

    /**
     * Any RefreshCarOrderEvent reloads the cart on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventMain(refreshCarEvent: RefreshCarOrderEvent) {
        loadData(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released after the base class has done its own teardown.
        presenter?.release()

    }

    override fun getTitleText(): String {
        return "购物车"
    }

    override fun getMenuId(): Int {
        return 0
    }

    /**
     * Toggles between edit and done on the right toolbar button and lets the presenter restyle the
     * bottom bar. Leaving edit mode sends the list to the presenter, then clears every check
     * through setChecklist, which sends the list once more.
     */
    private class EditModeClickListener(var mActivity: ShopCarActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            mActivity?.editMode = !mActivity?.editMode!!
            mActivity.presenter!!.setCheckAllMode(mActivity.tvRight, mActivity.tvHeji, mActivity.tvPriceCount, mActivity.tvSubmit, mActivity.editMode)
            //如果点击完成的话要重新刷下数据
            if (!mActivity.editMode) {
                mActivity.presenter?.selectCartItems(mActivity.userStorage!!.getUid(),mActivity.shopcartBeans,-1 )
                //设置为全选 为 否
                mActivity.setChecklist(false)
            }
        }
    }

    /**
     * Ends the activity when the back icon is tapped.
     */
    private class CloseClickListener(var mActivity: ShopCarActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            mActivity.finish()
        }
    }
}
