/*
 * Shows a paged news list for the type given in its arguments, building the RecyclerView, adapter
 * and pull-to-refresh in lazyLoad rather than at view creation. loadList sends index, limit, type
 * and the current user id. NewsListCallback then fills the adapter, toggles load-more and advances
 * pageIndex. Pull-to-refresh resets pageIndex to 0 so the next response replaces the list, while
 * load-more and error retry fetch the page at the current index. lazyLoad relies on the views
 * found in initView and dereferences refreshLayout with !!.
 */
package com.prinelio.component_tree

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
import com.nornevel.component_home.R
import com.nornevel.component_home.friendcircle.adapter.AdapterTree
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.base.ui.LazyFragment
import com.prinelio.base_code.http.HttpManager
import com.prinelio.base_code.utils.CommonUtil
import com.zrq.divider.Divider
import org.greenrobot.eventbus.EventBus

@Route(path = "/home/TreeFragment")
class TreeFragment : LazyFragment(), SwipeRefreshLayout.OnRefreshListener {
    private var recyclerView: RecyclerView? = null
    internal var refreshLayout: SwipeRefreshLayout? = null
    private var netView: View? = null
    private var adapter: AdapterTree? = null
    /**
     * A page number, not an item offset: it starts at 0 and NewsListCallback adds 1 per successful
     * response. The third request therefore sends index 2 with limit 10.
     */
    internal var pageIndex = 0
    internal var pageSize = 10

    /**
     * Defaults to 1 both here and when the argument is missing.
     */
    private var type: Int = 1

    override fun initData() {
        type = arguments.getInt("type", 1)
    }

    override fun getContentView(): View? {
        return netView
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): Any {
        return R.layout.layout_recycle
    }

    override fun initListeners() {}

    @SuppressLint("ResourceAsColor")
    override fun initView(view: View) {
        // This fra_net container is what getContentView returns.
        netView = view.findViewById(R.id.fra_net)
        refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swip)
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
    }

    @SuppressLint("ResourceAsColor")
    override fun lazyLoad() {
        recyclerView?.setBackgroundColor(Color.parseColor("#ffffff"))
        //init SwipeRefreshLayout
        refreshLayout!!.setOnRefreshListener(this)
        adapter = AdapterTree(activity)
        adapter!!.openLoadAnimation()
        adapter!!.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT)
        adapter!!.setOnLoadMoreListener(LoadMoreListener(this))
        adapter!!.setOnItemChildClickListener(ChildClickListener)
        recyclerView?.addItemDecoration(Divider.builder().color(context.resources.getColor(R.color.app_background)).height(CommonUtil.dpToPx(10f)).build())
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        recyclerView?.adapter = adapter
        // Load-more starts off so it cannot fire before the first page arrives. NewsListCallback
        // turns it back on when a full page comes in.
        adapter!!.setEnableLoadMore(false)
        loadList()
    }

    override fun onRefresh() {
        pageIndex = 0
        loadList()
    }

    fun getAdapter(): AdapterTree? {
        return adapter
    }

    fun loadList() {
        val param = HashMap<String, String>()
        param["index"] = pageIndex.toString()
        param["limit"] = pageSize.toString()
        param["type"] = type.toString()
        param["userid"] = BaseApplication.getInstance().userStorage.uid.toString()
        HttpManager.get("http://api.example/Api/News/getNewsList", param, context, NewsListCallback(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isRegistered check makes this a no-op when the fragment was never registered with
        // EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
