/*
 * Shows a product's comments in four tabs with paged loading. The first load, tab switches,
 * load-more and retries all go through loadComments, which attaches a CommentLoadListener carrying
 * the tab and page. A reply reaches showComments only while that tab and page still match.
 * showComments fills the adapter and advances page. initView must run before setupWebView, which
 * reads the tab views that initView finds.
 */
package com.nornevel.component_shop.ui.shopcomment

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.nornevel.component_shop.R
import com.nornevel.component_shop.bean.ProCommentBean
import com.nornevel.component_shop.network.ShopApiCalls
import com.prinelio.base_code.base.ui.BaseActivity
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.bean.UserStorage
import com.prinelio.base_code.utils.CommonUtil

/**
 * 商品评论列表
 */
@Route(path = "/shop/ShopCommentListActivity")
class ShopCommentListActivity:BaseActivity(),View.OnClickListener {
    /**
     * Set from the "productid" intent extra in initParams; it is 0 when the extra is missing.
     */
    var productId = 0
    /**
     * Zero-based index of the next page to request. It is reset to 0 on a tab change and advanced
     * only by showComments.
     */
    var page = 0
    /**
     * Tab index from 0 to 3, as mapped in onClick, sent as the comment type of each request.
     */
    var commentType = 0
    private lateinit var userStorage: UserStorage

    private var tvAllComment: TextView? = null
    private var tvGoodComment: TextView? = null
    private var tvNormalComment: TextView? = null
    private var tvBadComment: TextView? = null
    private var viewLine: View? = null
    private var recyclerView: RecyclerView? = null

    private var adapter: ShopCommentAdapter? = null
    private val commentList = ArrayList<ProCommentBean.CommentListBean>()
    private val tabViews = ArrayList<TextView>()
    //分页信息
    val pageSize = 10
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_all_comment -> selectTab(0, v as TextView)
            R.id.tv_good_comment -> selectTab(1, v as TextView)
            R.id.tv_normal_comment -> selectTab(2, v as TextView)
            R.id.tv_bad_comment -> selectTab(3, v as TextView)
        }
    }
    override fun initData() {
        super.initData()
        userStorage = BaseApplication.getInstance().getUserStorage()
    }
    override fun initParams() {
        productId = intent.getIntExtra("productid", 0)
    }
    override fun getLayoutId(): Any {
        return R.layout.activity_procomment
    }
    override fun initView() {
        tvAllComment =  findViewById<TextView>(R.id.tv_all_comment)
        tvGoodComment =  findViewById<TextView>(R.id.tv_good_comment)
        tvNormalComment =  findViewById<TextView>(R.id.tv_normal_comment)
        tvBadComment =  findViewById<TextView>(R.id.tv_bad_comment)
        viewLine =  findViewById<View>(R.id.view_line)

        recyclerView =  findViewById<RecyclerView>(R.id.recy_evaluatelist)

        tvAllComment!!.setOnClickListener(this)
        tvGoodComment!!.setOnClickListener(this)
        tvNormalComment!!.setOnClickListener(this)
        tvBadComment!!.setOnClickListener(this)
    }
    override fun getLoadingTargetView(): View? {
        return findViewById(R.id.recy_evaluatelist)
    }
    override fun setupWebView() {
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        recyclerView!!.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        )
        adapter = ShopCommentAdapter()
        recyclerView!!.adapter = adapter
        // Load-more reads the activity's live page and tab when it fires.
        adapter?.setOnLoadMoreListener(LoadMoreListener(this))

        // The list order here (all, good, bad, normal) differs from the type numbers. selectTab
        // matches views by identity, so the order has no effect.
        tabViews.add(tvAllComment!!)
        tabViews.add(tvGoodComment!!)
        tabViews.add(tvBadComment!!)
        tabViews.add(tvNormalComment!!)
        tvAllComment!!.isSelected = true
    }
    override fun loadData(savedInstanceState: Bundle?) {
        loadComments(productId, commentType, page, pageSize)
    }
    override fun getTitleText(): String {
        return "商品评价"
    }
    override fun getMenuId(): Int {
        return 0
    }
    fun onTitleRightClick() {

    }
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Each request gets its own CommentLoadListener, so its reply can be checked against the tab
     * and page it was sent for.
     */
    fun loadComments(productId: Int, commentType: Int, page: Int, pageSize: Int) {
        ShopApiCalls
                .loadProComments(productId, commentType, page, pageSize, newRequest(CommentLoadListener(this, productId, commentType, page, pageSize), true))
    }

    fun showComments(proCommentBean: ProCommentBean) {
        tvGoodComment!!.setText("好评(" + proCommentBean.praiseCount + ")")
        tvNormalComment!!.setText("中评(" + proCommentBean.commonlyCount + ")")
        tvBadComment!!.setText("差评(" + proCommentBean.badCount + ")")
        // Example with pageSize 10: a first page of 10 items replaces the list and keeps load-more
        // on. A page of 4 items replaces the list and turns load-more off. A page of 0 items ends
        // load-more and shows the empty view without advancing page.
        if (page == 0) {
            if (proCommentBean.commentList.size < 1) {
                //第一页都无数据
                adapter?.loadMoreEnd()
                showEmpty("暂无数据")
                CommonUtil.showToast("暂无数据")
                return
            } else if (proCommentBean.commentList.size < pageSize) {
                adapter?.loadMoreComplete()
                adapter?.setEnableLoadMore(false)
            } else {
                adapter?.loadMoreComplete()
                adapter?.setEnableLoadMore(true)
            }
            adapter?.setNewData(proCommentBean.commentList)
        } else {
            // On later pages, a short page turns load-more off. An empty page returns before
            // appending, so page is not advanced.
            if (proCommentBean.commentList.size < pageSize) {
                adapter?.loadMoreComplete()
                adapter?.setEnableLoadMore(false)
                if (proCommentBean.commentList.size == 0) {
                    return
                }
            } else {
                adapter?.loadMoreComplete()
            }
            adapter?.addData(proCommentBean.commentList)
        }
        // After the first full page arrives, page goes from 0 to 1, so the next load-more asks for
        // page 1.
        this.page++
    }
    /**
     * Switching tabs requests page 0 at once. A pending reply for the old tab is then dropped by
     * CommentLoadListener because commentType has changed.
     */
    fun selectTab(type: Int, tvComment: TextView) {
        commentType = type
        page = 0
        loadComments(productId, commentType, page, pageSize)
        for (textView in tabViews) {
            if (textView === tvComment) {
                tvComment.isSelected = true
                continue
            }
            textView.isSelected = false
        }
    }
}
