/*
 * Shows a paged list of the user's saved items (type 0) or of a second kind of item (any other
 * type) and lets the user check items in an edit mode and delete them. loadData asks the presenter
 * for page pageNo, and the answer comes back in setCollectBeanData, which fills or extends the
 * adapter and moves pageNo on. delCollect drops the beans the presenter reports as deleted. Check
 * marks and visibility flags live on the beans in collectionBeans, so each change to them is
 * followed by an adapter refresh.
 */
package com.nornevel.component_shop.ui

import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.nornevel.component_shop.R
import com.nornevel.component_shop.bean.CollectionBean
import com.nornevel.component_shop.ui.collect.CollectShopAdapter
import com.nornevel.component_shop.ui.collect.CollectShopPresenter
import com.nornevel.component_shop.ui.collect.CollectShopView
import com.prinelio.base_code.base.ui.BaseActivity
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.bean.UserStorage

/**
 * Registered with ARouter under this path, so other modules can open it by path and pass type in
 * the extras.
 */
@Route(path = "/shop/CollectShopActivity")
class CollectShopActivity : BaseActivity(), CollectShopView {

    override fun getTitleText(): String {
        return "我的收藏"
    }

    override fun getMenuId(): Int {
        return 0
    }

    private var recyclerView: RecyclerView? = null
    private var bottomLayout: LinearLayout? = null
    internal var chooseButton: TextView? = null
    private var deleteButton: TextView? = null
    private var adapter: CollectShopAdapter? = null
    private val selectedIds = ArrayList<Int>()
    private var initialFlag = true
    private var collectionBeans = ArrayList<CollectionBean>()
    private val pageSize = 10
    /**
     * Counts the pages received so far, so it is also the index of the next page to request.
     */
    private var pageNo = 0
    private var userStorage: UserStorage? = null
    private var presenter: CollectShopPresenter? = null
    /**
     * Chooses the title, is handed to the adapter, and goes with every presenter request.
     */
    private var type = 0

    override fun getLoadingTargetView(): View? {
        return recyclerView
    }

    override fun reLoad() {
        // Asks again for the current pageNo, which is still 0 if the first answer was empty.
        loadData(null)
    }

    override fun initParams() {
        // Falls back to 0 when the extra is missing.
        type = extras.getInt("type", 0)
    }

    override fun initPresenter() {
        presenter = CollectShopPresenter(context, this)
        userStorage = BaseApplication.getInstance().userStorage
    }

    override fun getLayoutId(): Any {
        return R.layout.activity_usercollect
    }

    override fun initListener() {
        tvRight.setOnClickListener(ShopEditToggleListener(this))
        chooseButton!!.setOnClickListener(SelectAllListener(this))
        deleteButton!!.setOnClickListener(BatchDeleteListener(this))
    }

    override fun initView() {
        recyclerView = findViewById<RecyclerView>(R.id.recy_collect)
        bottomLayout = findViewById<LinearLayout>(R.id.ll_bottom)
        chooseButton = findViewById<TextView>(R.id.tv_choose)
        deleteButton = findViewById<TextView>(R.id.tv_delete)
    }

    override fun setupWebView() {
        if (type == 0) {
            tvTitle.text = "我的收藏"
        } else {
            tvTitle.text = "我的足迹"
        }
        tvRight.text = "编辑"
        adapter = CollectShopAdapter(this, type)
        recyclerView!!.itemAnimator = DefaultItemAnimator()
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        recyclerView!!.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        recyclerView!!.adapter = adapter
        adapter!!.setOnLoadMoreListener(CollectLoadMoreListener(this))
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Needs initPresenter to have run first, because presenter and userStorage are both
        // dereferenced with !!.
        presenter!!.toggleCollect(type, userStorage!!.uid, pageNo, pageSize)
    }

    /**
     * Example with pageSize 10: a first answer of 10 beans turns load-more on and sets pageNo to
     * 1. A second answer of 4 beans turns it off, is appended, and sets pageNo to 2. An empty
     * first answer shows the empty view and returns before the increment.
     */
    override fun setCollectBeanData(collectionBean: ArrayList<CollectionBean>) {
        if (pageNo == 0) {
            // Keeps the received list itself, so the adapter, check marks and deletions all work
            // on the same list.
            collectionBeans = collectionBean
            if (collectionBeans.size <= 0) {
                showEmpty("")
                return
            } else {
                if (collectionBean.size >= pageSize) {
                    adapter!!.setEnableLoadMore(true)
                } else {
                    adapter!!.setEnableLoadMore(false)
                    adapter!!.loadMoreComplete()
                }
                adapter!!.setNewData(collectionBeans)
            }
        } else {
            if (collectionBean.size < pageSize) {
                adapter!!.setEnableLoadMore(false)
            }
            adapter!!.loadMoreComplete()
            adapter!!.addData(collectionBean)
        }
        pageNo++
    }

    override fun delCollect(historyBeen: ArrayList<CollectionBean>) {
        // Beans are removed by equality, so the list changes as a whole.
        collectionBeans.removeAll(historyBeen)
        adapter!!.notifyDataSetChanged()
        // Once the last bean is gone, the empty view replaces the list.
        if (collectionBeans.size <= 0) {
            showEmpty(null)
        }
    }

    fun updateChooseButtons(is_selected: Boolean) {
        // The select-all button becomes a select-none button, and delete is enabled only while
        // this flag is true.
        if (is_selected) {
            deleteButton!!.isEnabled = true
            chooseButton!!.text = "全不选"
        } else {
            chooseButton!!.text = "全选"
            deleteButton!!.isEnabled = false
        }
    }

    fun setAllChecked(isAllChecked: Boolean) {
        for (i in collectionBeans.indices) {
            // A new PosCheck records each bean's current index along with the shared checked
            // state.
            collectionBeans[i].posCheck = CollectionBean.PosCheck(i, isAllChecked)
        }
        adapter!!.notifyDataSetChanged()
    }

    internal fun setEditMode(isEditMode: Boolean) {
        if (isEditMode) {
            bottomLayout!!.visibility = View.VISIBLE
            setItemsVisible(true)
        } else {
//            全不选
            for (i in collectionBeans.indices) {
                collectionBeans[i].posCheck = CollectionBean.PosCheck(i, false)
            }
            deleteButton!!.isEnabled = false
            bottomLayout!!.visibility = View.GONE
            setItemsVisible(false)
        }
    }

    /**
     * Picks the beans whose posCheck is set and checked, and rewrites each one's PosCheck with its
     * present index. The returned list holds the same bean objects, not copies.
     */
    fun getCheckedBeans(): ArrayList<CollectionBean> {
        val shopCartBeans = ArrayList<CollectionBean>()
        for (i in collectionBeans.indices) {
            if (collectionBeans[i].posCheck != null && collectionBeans[i].posCheck.ischeck()) {
                val shopCartBean = collectionBeans[i]
                shopCartBean.posCheck = CollectionBean.PosCheck(i, true)
                shopCartBeans.add(shopCartBean)
            }
        }
        return shopCartBeans
    }

    private fun setItemsVisible(isShow: Boolean) {
        if (isShow) {
            for (shopBean in collectionBeans) {
                shopBean.isIsvisibility = true
            }
            adapter!!.notifyDataSetChanged()
        } else {
            for (shopBean in collectionBeans) {
                shopBean.isIsvisibility = false
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            presenter!!.release()
        }
    }

    fun getType(): Int {
        return type
    }

    fun getUserStorage(): UserStorage? {
        return userStorage
    }

    fun getPresenter(): CollectShopPresenter? {
        return presenter
    }

    /** The title bar's right action, which holds the edit mode. */
    internal val editButton: TextView
        get() = tvRight

}
