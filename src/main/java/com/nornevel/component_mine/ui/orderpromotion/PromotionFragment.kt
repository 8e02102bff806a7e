/*
 * Shows one tab of promotion orders as a paged, pull-to-refresh list. initData wires the adapter
 * and sends the first request; onRefresh, PromotionLoadMoreListener and ReloadListener all reuse
 * loadOrders. Each response goes to RecOrderCallback, which fills the adapter, decides whether
 * more pages exist and advances pageIndex. refreshLayout, adapter, pageIndex and pageSize are
 * public because those helper classes read and write them.
 */
package com.nornevel.component_mine.ui.orderpromotion

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.nornevel.component_mine.R
import com.prinelio.base_code.http.HttpManager
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.base.ui.LazyFragment
import com.prinelio.base_code.utils.CommonUtil
import com.zrq.divider.Divider

import org.greenrobot.eventbus.EventBus

@Route(path = "/mine/PromotionFragment")
class PromotionFragment : LazyFragment(),SwipeRefreshLayout.OnRefreshListener{

    private var orderType:Int = 0
    private var netErrorView: View? = null
    var refreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    var adapter: OrderProAdapter? = null
    /**
     * Zero-based page counter: at 0 the next response replaces the list, above 0 it is appended;
     * RecOrderCallback increments it after each success.
     */
    var pageIndex = 0
    /**
     * Rows per request; a response with at least this many rows turns load-more on.
     */
    var pageSize = 10
    override fun initListeners() {
        // Reads the tab type from the arguments, 0 when absent; it must be set before initData
        // sends the first request.
        orderType = arguments.getInt("type",0)
    }
    override fun getContentView(): View? {
        // The fra_net view found in initView is returned to the base class as the content view.
        return netErrorView
    }
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): Any {
        return R.layout.layout_recycle
    }

    @SuppressLint("ResourceAsColor")
    override fun initView(view: View) {
        netErrorView = view.findViewById(R.id.fra_net)
        refreshLayout = view.findViewById(R.id.swip)
        recyclerView = view.findViewById(R.id.recycler_view)
    }

    @SuppressLint("ResourceAsColor")
    override fun initData() {
        recyclerView?.setBackgroundColor(Color.parseColor("#ffffff"))
        refreshLayout!!.setOnRefreshListener(this)
        adapter = OrderProAdapter()
        adapter?.openLoadAnimation()
        adapter?.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT)
        // Load-more requests fetch the page at the current pageIndex through loadOrders.
        adapter!!.setOnLoadMoreListener(PromotionLoadMoreListener(this))
        adapter?.onItemChildClickListener = ChildClickListener
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(Divider.builder().height(CommonUtil.dpToPx(10.0f)).color(context.resources.getColor(R.color.app_background)).build())
        // Load-more stays off until a response shows a full page.
        adapter!!.setEnableLoadMore(false)
        loadOrders()
    }

    override fun onRefresh() {
        // Resetting to 0 makes the callback replace the list instead of appending to it.
        pageIndex = 0
        loadOrders()
    }

    /**
     * Sends the page index, page size, order type and user id as query parameters. A failure
     * leaves pageIndex unchanged, so a retry asks for the same page.
     */
    fun loadOrders() {
        val map = HashMap<String, String>()
        map.put("index", pageIndex.toString())
        map.put("limit", pageSize.toString())
        map.put("type", orderType.toString())
        map.put("userid", BaseApplication.getInstance().userStorage.getUid().toString())
        HttpManager.get("http://shop.example/Api/User/recOrder",map,context,RecOrderCallback(this))
    }
    /**
     * Unregisters from EventBus only when registered, so unregister is never called on a fragment
     * that has no subscription.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun lazyLoad() {
    }
}
