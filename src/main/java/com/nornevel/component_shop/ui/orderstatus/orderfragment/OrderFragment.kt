/*
 * Shows one category of shop orders, chosen by the "type" argument, as a paged list with
 * pull-to-refresh and load-more. Each load goes through the presenter with the stored user id, the
 * type, pageIndex and pageSize. refreshUI replaces the list on page 0 or appends later pages, and
 * advances pageIndex each time rows arrive. EventBus events from other screens reload from page 0,
 * or remove a cancelled, confirmed, refunded or reviewed order, each only for certain types.
 * initListeners must run before any load, and initView before initData, since later steps
 * dereference the fields they fill with !!.
 */
package com.nornevel.component_shop.ui.orderstatus.orderfragment

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.nornevel.component_shop.R
import com.nornevel.component_shop.bean.OrderStatusBean
import com.nornevel.component_shop.bean.event.OrderAllCancelOrderEvent
import com.nornevel.component_shop.bean.event.OrderAllCommentEvent
import com.nornevel.component_shop.bean.event.OrderAllDetermineOrderEvent
import com.nornevel.component_shop.bean.event.OrderAllDoCommentEvent
import com.nornevel.component_shop.bean.event.OrderAllRefundEvent
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.base.ui.LazyFragment
import com.prinelio.base_code.bean.OrderAllRefreshEvent
import com.prinelio.base_code.bean.UserStorage
import com.prinelio.base_code.utils.CommonUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/shop/OrderFragment")
class OrderFragment : LazyFragment(), SwipeRefreshLayout.OnRefreshListener, OrderFragmentView {
    private var orderType: Int = 0
    /**
     * Zero-based index of the next page to request; only refreshUI advances it, and only after a
     * page that held rows.
     */
    private var pageIndex = 0
    private var adapter: OrderFragmentAdapter? = null
    private var netView: View? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var userStorage: UserStorage? = null
    internal var presenter: OrderFragmentPresenter? = null
    private var cache: HashMap<Any, Any>? = null
    /**
     * Rows per request; a page shorter than this turns load-more off.
     */
    private var pageSize=8
    private var orderList = ArrayList<OrderStatusBean>()

    override fun initListeners() {
        // arguments!! throws if the fragment was created without a Bundle; a missing "type" key
        // gives 0.
        orderType = arguments!!.getInt("type", 0)
        presenter= OrderFragmentPresenter(context!!,this)
        userStorage=BaseApplication.getInstance().userStorage
        // Registering is what lets the @Subscribe methods below receive events.
        EventBus.getDefault().register(this)
    }

    override fun reLoad() {
        lazyLoad()
    }

    override fun getContentView(): View {
        // Non-null only after initView has found the fra_net view.
        return netView!!
    }



    override fun createContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Any {
        // Returns a layout resource id rather than an inflated view.
        return R.layout.layout_recycle
    }

    override fun initView(view: View) {
        netView = view.findViewById<View>(R.id.fra_net)
        refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swip)
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)


    }

    override fun initData() {
        pageIndex=0
        adapter = OrderFragmentAdapter()
        // Load-more starts off and is turned on only once a first page comes back full.
        adapter?.setEnableLoadMore(false)
        recyclerView!!.layoutManager  = LinearLayoutManager(context)
        recyclerView!!.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        recyclerView!!.adapter = adapter
        refreshLayout!!.isRefreshing = false
        adapter!!.openLoadAnimation()
        adapter!!.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT)
        refreshLayout!!.setOnRefreshListener(this)
        // Both listeners call back into this fragment: load-more through reLoad, child clicks
        // through the presenter and getOrderList.
        adapter?.setOnLoadMoreListener(OrderFragmentLoadMoreListener(this))
        adapter!!.setOnItemChildClickListener(OrderFragmentChildClickListener(this))

    }

    override fun onRefresh() {
        // Pull-to-refresh restarts from page 0, so refreshUI replaces the list rather than
        // appending.
        pageIndex=0
        lazyLoad()
    }

    override fun lazyLoad() {
        // The page requested is whatever pageIndex holds now, so load-more fetches the page after
        // the last one shown.
        presenter!!.loadOrders(refreshLayout,userStorage!!.uid.toString(),orderType.toString(),pageIndex,pageSize)

    }


    override fun onDestroy() {
        super.onDestroy()
        presenter!!.detach()

    }

    override fun refreshUI(datas: ArrayList<OrderStatusBean>) {
        // Page 0 replaces the list. With pageSize 8: 5 rows are shown and load-more is turned off;
        // 8 rows are shown and it is turned on; 0 rows show the empty state and leave pageIndex at
        // 0.
        if (pageIndex == 0) {
            orderList= datas
            if (datas.size < 1) {
                adapter?.loadMoreEnd()
                showEmpty("暂无数据")
                CommonUtil.showToast("暂无数据")
                return
            }
            if (datas.size < pageSize) {
                adapter?.loadMoreComplete()
                adapter?.setEnableLoadMore(false)
            } else {
                adapter?.loadMoreComplete()
                adapter?.setEnableLoadMore(true)

            }
            adapter?.setNewData(orderList)
        } else {
            // Later pages are appended. A short page, such as 3 of 8, ends load-more; an empty one
            // appends nothing and returns before pageIndex moves.
            if (datas.size < pageSize) {
                adapter?.loadMoreComplete()
                adapter?.setEnableLoadMore(false)

                if(datas.size==0)return

            } else {
                adapter?.loadMoreComplete()
            }
            adapter?.addData(datas)
        }
        // Reached only when rows arrived, so the next load asks for the following page.
        pageIndex++


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OrderAllRefreshEvent) {
        // Types 3 and 4 ignore the global refresh; any other type reloads from page 0.
        if(orderType!=3&&orderType!=4){
            pageIndex=0
            lazyLoad()
        }



    }
    fun getOrderList():ArrayList<OrderStatusBean>{
        return orderList
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OrderAllCancelOrderEvent) {
        // A cancelled order is dropped only for types other than 2, 3 and 4.
        if(orderType==2||orderType==3||orderType==4)return
        if(adapter!=null&&orderList.size!=0){

            // Only the first order with a matching id is removed. The break ends the loop right
            // after the removal, because going on iterating a list changed under it would throw
            // ConcurrentModificationException.
            for (r in orderList){
                if(r.id==event.id){
                    orderList.remove(r)
                    break
                }
            }
            adapter?.notifyDataSetChanged()
            if (orderList.size == 0) {

                // An emptied list switches to the empty state with a blank message.
                showEmpty("")
            }
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OrderAllDetermineOrderEvent) {
        // A confirmed order is dropped only for types other than 1, 2 and 4; the removal works as
        // in the cancel handler.
        if(orderType==2||orderType==1||orderType==4)return
        if(adapter!=null&&orderList.size!=0){

            for (r in orderList){
                if(r.id==event.id){
                    orderList.remove(r)
                    break
                }
            }
            adapter?.notifyDataSetChanged()
            if (orderList.size == 0) {

                showEmpty("")
            }
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OrderAllRefundEvent) {
        // A refunded order is dropped only for types other than 1, 3 and 4.
        if(orderType==3||orderType==1||orderType==4)return
        if(adapter!=null&&orderList.size!=0){

            for (r in orderList){
                if(r.id==event.id){
                    orderList.remove(r)
                    break
                }
            }
            adapter?.notifyDataSetChanged()
            if (orderList.size == 0) {

                showEmpty("")
            }
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OrderAllDoCommentEvent) {
        // Unlike the other events, this one keeps the order. It opens the evaluate screen with the
        // presenter-built list under "datalist". Only the list on screen opens it.
        if(orderType==3||orderType==1||orderType==2||!userVisibleHint)return
        if(adapter!=null&&orderList.size!=0){

            for (r in orderList){
                if(r.id==event.id){
                    val data=presenter?.buildEvaluateList(r)
                    val b= Bundle()
                    b.putParcelableArrayList("datalist",data)
                    ARouter.getInstance().build("/shop/GoodsEvaluateActivity").with(b).navigation()
                    break
                }
            }
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OrderAllCommentEvent) {
        // Types other than 1, 2 and 3 drop the reviewed order, matched by order_sn instead of id.
        // Unlike the evaluate event, this runs whether or not the list is visible.
        if(orderType==3||orderType==1||orderType==2)return
        if(adapter!=null&&orderList.size!=0){

            for (r in orderList){
                if(r.order_sn==event.ordersn){
                    orderList.remove(r)
                    break
                }
            }
            adapter?.notifyDataSetChanged()
            if (orderList.size == 0) {

                showEmpty("")
            }
        }

    }

    /**
     * Empties the map if one was set; onDestroyView calls this each time the view is torn down.
     */
    fun clearCache() {
        if (cache != null) {
            cache!!.clear()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
