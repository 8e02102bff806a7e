/*
 * Shows the signed-in user's shipping addresses in a list and keeps that list in step with events
 * posted over EventBus. initPresenter creates the presenter and reads the user storage, initData
 * registers for events and wires the adapter, and loadData asks the presenter for a page of
 * addresses for the user's uid. The presenter answers through the AddressView callbacks refreshUI,
 * refreshDefaultForPosition and refreshDeleteForPosition. Row actions arrive as events: edit opens
 * the edit screen with the row's fields, delete asks for confirmation first, and set-default goes
 * to the presenter. Several handlers change the adapter's data list in place and then call
 * notifyDataSetChanged.
 */
package com.nornevel.component_shop.ui

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.nornevel.component_shop.R
import com.nornevel.component_shop.bean.AddressBean
import com.nornevel.component_shop.bean.event.AddAddressEvent
import com.nornevel.component_shop.bean.event.AddressDefaultActionEvent
import com.nornevel.component_shop.bean.event.AddressDeleteActioEvent
import com.nornevel.component_shop.bean.event.AddressEditActioEvent
import com.nornevel.component_shop.bean.event.DeleteAddressEvent
import com.nornevel.component_shop.bean.event.ModAddressEvent
import com.nornevel.component_shop.ui.addresschage.AddressAdapter
import com.nornevel.component_shop.ui.addresschage.AddressPresenter
import com.nornevel.component_shop.ui.addresschage.AddressView
import com.prinelio.base_code.base.ui.BaseActivity
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.bean.UserStorage
import com.prinelio.base_code.bean.event.AddressBeanEvent
import com.prinelio.base_code.utils.DialogUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/shop/AddressActivity")
class AddressActivity : BaseActivity(), AddressView {

    private var recyclerView: RecyclerView? = null//数据容器
    private var addAddressButton: TextView? = null//添加收货地址按钮
    /**
     * Only read in loadData and never advanced, so every load, reload and post-add refresh asks
     * for page 0.
     */
    private var page = 0//数据分页请求页条
    private val pageSize = 20//数据分页每页条数
    private var adapter: AddressAdapter? = null//数据适配器
    internal var userStorage: UserStorage? = null//用户信息
    internal var presenter: AddressPresenter? = null//业务层

    /**
     * 初始化业务层对象
     */
    override fun initPresenter() {
        super.initPresenter()
        presenter = AddressPresenter(context, this)
        userStorage = BaseApplication.getInstance().userStorage
    }

    /**
     * 标题文本
     */
    override fun getTitleText(): String {
        return "收货地址管理"
    }

    /**
     * 右侧图形按钮
     */
    override fun getMenuId(): Int {
        return 0
    }

    /**
     * 设置页面layout
     */
    override fun getLayoutId(): Any {
        return R.layout.activity_address
    }

    /**
     * 初始化页面view
     */
    override fun initView() {
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        addAddressButton = findViewById<TextView>(R.id.tv_add_address)
        addAddressButton!!.setOnClickListener(AddressEditOpenListener(this))
    }

    /**
     * 获取内容页view[用于显示空数据]
     */
    override fun getLoadingTargetView(): View? {
        return recyclerView
    }

    /**
     * 设置listener
     */
    override fun initListener() {

    }

    /**
     * 初始化recyclerview
     */
    override fun initData() {
        // Registering here lets the @Subscribe handlers below receive posted events on the main
        // thread.
        EventBus.getDefault().register(this)
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        adapter = AddressAdapter()
        adapter?.setOnItemChildClickListener(AddressItemChildClickListener(this))
        recyclerView?.adapter = adapter
    }

    /**
     * 加载数据
     */
    override fun loadData(bundle: Bundle?) {
        // 调用数据加载方法之前最好判断下presenter对象是否为空
        presenter?.loadAddressList(userStorage!!.uid, page, pageSize)
    }

    /**
     * 重新加载
     */
    override fun reLoad() {
        // The bundle argument is ignored by loadData, so passing null is enough to repeat the
        // first-page request.
        loadData(null)
    }

    /**
     * 释放资源
     */
    override fun onDestroy() {
        super.onDestroy()
        // destroy方法中尽量做下判断，防止空指针
        presenter?.release()
    }

    override fun refreshUI(addressBeen: List<AddressBean>?) {
        // Replaces the whole list with the result; the presenter's answer drives this.
        adapter!!.setNewData(addressBeen)
    }

    override fun refreshDefaultForPosition(position: Int) {
        // Assumes the adapter keeps its rows in an ArrayList; any other list type makes this cast
        // throw ClassCastException.
        val result = adapter?.data as ArrayList<AddressBean>
        // Moves the chosen row to the top, e.g. [A, B, C] with position 2 becomes [C, A, B].
        result.add(0, result.removeAt(position))
        adapter?.notifyDataSetChanged()
    }

    /**
     * Returns null only when the adapter is missing; a position outside the list throws
     * IndexOutOfBoundsException.
     */
    override fun getDataForPosition(position: Int): AddressBean? {
        var result: AddressBean? = null
        if (adapter != null) {
            val data = adapter!!.data as List<AddressBean>
            result = data[position]
        }
        return result
    }

    override fun refreshDeleteForPosition(position: Int) {
        val result = adapter!!.data as ArrayList<AddressBean>
        result.removeAt(position)
        adapter?.notifyDataSetChanged()
        // Removing the last row switches to the empty view and posts an empty AddressBeanEvent.
        if (result.size == 0) {
            showEmpty(null)
            val bean = AddressBeanEvent()
            EventBus.getDefault().post(bean)
        } else {
            // When the first row (where refreshDefaultForPosition places a chosen row) is removed,
            // the presenter is told about the new first row, e.g. [A, B] minus index 0 leaves [B]
            // and calls postEditEvent(0).
            if (position == 0) {
                presenter?.postEditEvent(0)
            }
        }
    }

    /** 事件部分  */
    //SET DEFAULT应答
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AddressDefaultActionEvent) {
        // The row position travels with the id so the list can later be reordered for that row;
        // userStorage must have been set by initPresenter.
        presenter?.setDefaultAddress(userStorage!!.uid, event.id, event.position)
    }

    //点击Address列表的item
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AddressEditActioEvent) {
        // These keys must match what AddressEditActivity.initParams reads; a present "position" is
        // what puts that screen in edit mode.
        val bundle = Bundle()
        bundle.putString("name", event.mAddressBean.user)
        bundle.putString("phone", event.mAddressBean.phone)
        bundle.putString("cname", event.mAddressBean.cname)
        bundle.putInt("position", event.position)
        // The bean keeps its id as a string; a non-numeric id throws NumberFormatException here.
        bundle.putInt("id", Integer.parseInt(event.mAddressBean.id))
        bundle.putString("pname", event.mAddressBean.pname)
        bundle.putString("rname", event.mAddressBean.rname)
        bundle.putString("address", event.mAddressBean.address)
        ARouter.getInstance()
                .build("/shop/AddressEditActivity")
                .with(bundle)
                .navigation(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AddAddressEvent) {
        // A newly added address is not inserted locally; the list is requested again instead.
        loadData(null)
    }

    //点击Address列表item的删除
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AddressDeleteActioEvent) {
        //删除确认
        DialogUtils.showConfirmDialog(this, "提示", "确认要删除该地址吗", "确定", AddressDeleteListener(this, event))
    }

    //从Address列表中删除该item
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DeleteAddressEvent) {
        refreshDeleteForPosition(event.position)
    }

    //修改Address列表中的所有信息字段
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ModAddressEvent) {
        // Copies each field into the existing bean so the row keeps its place; event.position must
        // be a valid index.
        val result = adapter!!.data as ArrayList<AddressBean>
        val entity = result[event.position]
        entity.id = event.mAddressBean.id
        entity.user = event.mAddressBean.user
        entity.phone = event.mAddressBean.phone
        entity.pname = event.mAddressBean.pname
        entity.cname = event.mAddressBean.cname
        entity.rname = event.mAddressBean.rname
        entity.address = event.mAddressBean.address
        adapter!!.notifyDataSetChanged()
    }

}
