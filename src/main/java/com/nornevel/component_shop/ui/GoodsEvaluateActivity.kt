/*
 * Lets the user review each product in the list passed in under "datalist", with an optional
 * picture per row. A GoodEvaEvent from EventBus starts the inherited picker for the row in the
 * event. The upload result arrives in onUploadComplete, which stores the returned key as pic on
 * the bean at the given position. Submission is handled by GoodsEvaluateListener on tv_submit.
 * getEvaluateBeans and the internal presenter are visible to it.
 */
package com.nornevel.component_shop.ui

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.nornevel.component_shop.R
import com.nornevel.component_shop.bean.GoodsEvaluateBean
import com.nornevel.component_shop.bean.event.GoodEvaEvent
import com.nornevel.component_shop.ui.goodscomment.GoodsEvaluateAdapter
import com.nornevel.component_shop.ui.goodscomment.GoodsEvaluatePresenter
import com.nornevel.component_shop.ui.goodscomment.GoodsEvaluateView
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.bean.UserStorage
import com.prinelio.base_code.ui.UploadPicActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/shop/GoodsEvaluateActivity")
class GoodsEvaluateActivity : UploadPicActivity(), GoodsEvaluateView {

    override fun getTitleText(): String {
        return "商品评价"
    }

    override fun getMenuId(): Int {
        return 0
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun reLoad() {
    }

    private var recyclerView: RecyclerView? = null
    private var localPic = ""
    private var picUrl = ""
    private var userStorage: UserStorage? = null
    internal var presenter: GoodsEvaluatePresenter? = null
    private var evaluateBeans = ArrayList<GoodsEvaluateBean>()
    private var adapter: GoodsEvaluateAdapter? = null

    fun getEvaluateBeans(): ArrayList<GoodsEvaluateBean> {
        return evaluateBeans
    }

    override fun initParams() {
        super.initParams()
        // The !! throws if the extra is absent. Registering here lets onEventMain receive events.
        evaluateBeans = extras.getParcelableArrayList<GoodsEvaluateBean>("datalist")!!
        EventBus.getDefault().register(this)
    }

    /**
     * Returns at once on an empty name list. Every key is written to the same bean at pos, so with
     * several files the last key is the one kept.
     */
    override fun onUploadComplete(filename: ArrayList<String?>?, filekey: ArrayList<String?>?, pos: Int) {
        if (filename!!.size < 1) {
            return
        }
        for (i in 0 until filename.size) {
            localPic = filename[i]!!
            picUrl = filekey!![i]!!
            evaluateBeans[pos].pic=picUrl
        }
        adapter?.notifyDataSetChanged()
    }

    override fun initPresenter() {
        super.initPresenter()
        presenter = GoodsEvaluatePresenter(context, this)
        userStorage = BaseApplication.getInstance().userStorage
    }

    override fun loadData(savedInstanceState: Bundle?) {

    }

    override fun getLayoutId(): Any {
        return R.layout.activity_evaluate
    }

    override fun initListener() {
        val tv_submit = findViewById<TextView>(R.id.tv_submit)
        tv_submit.setOnClickListener(GoodsEvaluateListener(this))
    }

    override fun initView() {
        recyclerView = findViewById<RecyclerView>(R.id.recy_evaluate)

    }

    override fun setupWebView() {
        adapter = GoodsEvaluateAdapter()
        recyclerView!!.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        recyclerView!!.adapter = adapter
        // The adapter gets the same list that onUploadComplete edits, so a notifyDataSetChanged is
        // enough to show a new picture.
        adapter!!.setNewData(evaluateBeans)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMain(event: GoodEvaEvent) {
        // Runs on the main thread and passes the event's position to the picker.
        startPick(1, event.position, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            // Releases the presenter's work when the screen goes away.
            presenter!!.dispose()
        }
    }

}
