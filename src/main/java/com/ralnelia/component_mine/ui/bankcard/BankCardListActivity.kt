/*
 * Shows the user's saved bank cards in a pull-to-refresh RecyclerView. initView must run before
 * setupWebView, because setupWebView dereferences recyclerView and refreshLayout with !! when it
 * builds the layout manager, adapter, divider, refresh listener and long-press delete.
 * loadMyBankList fills the shared bankList and hands it to the adapter. deleteBankCard removes a
 * single row once the server replies. Registering on the EventBus in init lets a ReFreshBankList
 * event posted by the add-card screen trigger the same reload.
 */
package com.ralnelia.component_mine.ui.bankcard

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.nornevel.component_mine.R
import com.nornevel.component_mine.bean.MyBankBean
import com.nornevel.component_mine.bean.event.ReFreshBankList
import com.nornevel.component_mine.ui.bankcard.BankCardListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.prinelio.base_code.base.ui.BaseActivity
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.bean.BaseBean
import com.prinelio.base_code.bean.HttpResult
import com.prinelio.base_code.http.HttpManager
import com.prinelio.base_code.utils.CommonUtil
import com.prinelio.base_code.utils.DialogUtils
import com.prinelio.base_code.utils.LogUtil
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.zrq.divider.Divider
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/mine/BankCardListActivity")
class BankCardListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    internal var refreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    internal var adapter: BankCardListAdapter? = null
    private var enableLoadMore = false
    /**
     * The adapter receives this same list instance in initAdapter and again after each successful
     * load. It is cleared and refilled in place rather than replaced.
     */
    private var bankList: ArrayList<MyBankBean>? = ArrayList()
    var fromSource: String = ""
        private set

    override fun initParams() {
        // Defaults to an empty string when the caller passed no "from" extra.
        fromSource = extras.getString("from", "")
    }

    override fun initListener() {}

    override fun init() {
        // The isRegistered guard matters because EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun getLayoutId(): Any {
        return R.layout.layout_recycle
    }

    fun getBgColor(): Int {
        return R.color.app_background
    }

    override fun initView() {
        refreshLayout = findViewById(R.id.swip)
        recyclerView = findViewById(R.id.recycler_view)
    }

    @SuppressLint("WrongViewCast")
    override fun getLoadingTargetView(): View? {
        return findViewById(R.id.fra_net)
    }

    override fun setupWebView() {
        // Type 0 selects a vertical linear list.
        setupLayoutManager(0, recyclerView!!)

        initAdapter()

        // Adds a 10dp gap between rows, drawn in the app background colour.
        recyclerView?.addItemDecoration(Divider.builder().height(CommonUtil.dpToPx(10f)).color(context.resources.getColor(R.color.app_background)).build())
        recyclerView?.adapter = adapter

        refreshLayout!!.isEnabled = true
        refreshLayout!!.isRefreshing = false
        refreshLayout!!.setOnRefreshListener(this)
        // The captured position is used twice: to read the card's id now, and to remove the row
        // after the delete request succeeds.
        adapter?.setOnItemChildLongClickListener(BaseQuickAdapter.OnItemChildLongClickListener { adapter, view, position ->
            val bean = adapter.data[position] as MyBankBean
            DialogUtils.showConfirmDialog(context, "提示", "是否删除该卡", "确定"
            ) { _, _ -> deleteBankCard(bean.id.toString(), position) }
            false
        })
    }

    override fun loadData(bundle: Bundle?) {
        loadMyBankList()
    }


    override fun onRefresh() {
        loadMyBankList()
    }

    internal fun loadMyBankList() {
        val map = HashMap<String, String>()
        map.put("userid", BaseApplication.getInstance().userStorage.uid.toString())
        HttpManager.get("https://api.example/Api//User/myBank", map, context, object : HttpManager.RequestCallback<HttpResult<ArrayList<MyBankBean>>>() {

            override fun onStart() {
                showLoading("")
            }

            override fun onFinish() {
                hideLoading()
                // Runs on both success and failure, so the pull-to-refresh indicator always stops.
                refreshLayout?.isRefreshing = false
            }

            override fun onFailure(request: Request, e: Exception) {
                CommonUtil.showToast(e.message)

                showError("") {
                    loadData(null)
                }
            }

            override fun onSuccess(response: HttpResult<ArrayList<MyBankBean>>) {
                // The list is cleared first so that each response replaces the old cards instead
                // of being appended to them.
                bankList?.clear()
                // A null or empty result shows the empty state instead of rows.
                if (response.data != null && response.data.size > 0) {
                    hideLoading()
                    bankList?.addAll(response.data)
                    adapter!!.setNewData(bankList)
                } else {
                    showEmpty("")
                }
            }
        })

    }

    override fun getMenuId(): Int {
        return 0
    }

    override fun getTitleText(): String {
        return "银行卡"
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.info("fragmentStop")
    }

    fun setupLayoutManager(layoutType: Int, recycler: RecyclerView) {
        // Any non-zero type gives a two-column staggered grid with 10dp gaps on both axes.
        if (layoutType == 0) {
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            recycler.layoutManager = layoutManager
        } else {
            val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            recycler.layoutManager = layoutManager
            recycler.addItemDecoration(Divider.builder().width(CommonUtil.dpToPx(10f)).height(CommonUtil.dpToPx(10f)).color(context.resources.getColor(R.color.app_background)).build())
        }
    }

    private fun initAdapter() {
        adapter = BankCardListAdapter()
        // enableLoadMore is false, so the full card list comes from one request and there is no
        // paging.
        adapter?.setEnableLoadMore(enableLoadMore)
        adapter?.openLoadAnimation()
        adapter?.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        adapter?.setNewData(bankList)

        // The footer holds the add button and sits after every card row. It is inflated with no
        // parent.
        val root: View = LayoutInflater.from(context).inflate(R.layout.head_addblak, null)
        adapter?.addFooterView(root)
        root.findViewById<QMUIRoundButton>(R.id.qmui_add).setOnClickListener(AddBankCardClickListener)
        adapter?.setOnItemChildClickListener(BankCardItemClickListener(this))
    }


    /**
     * 删除银行卡
     */
    private fun deleteBankCard(id: String, position: Int) {
        val map = HashMap<String, String>()
        // The id passed in is the string form of the long-pressed card's id.
        map["userid"] = "" + BaseApplication.getInstance().userStorage.uid.toString()
        map["id"] = "" + id

        HttpManager.get("https://api.example/Api/User/delBank", map, context, object : HttpManager.RequestCallback<HttpResult<BaseBean>>() {

            override fun onStart() {
                showLoading("")
            }

            override fun onFinish() {
                hideLoading()
            }

            override fun onFailure(request: Request, e: Exception) {
                CommonUtil.showToast(e.message)
            }


            override fun onSuccess(response: HttpResult<BaseBean>) {
                // Only the local row is removed, at the position captured at long-press. The list
                // is not reloaded from the server.
                adapter?.remove(position)
                // Deleting the last card switches the screen to the empty state.
                if (adapter?.data!!.size == 0) {
                    showEmpty("")
                }
            }
        })

    }


    /**
     * MAIN thread mode makes onRefresh, and the UI updates it triggers, run on the main thread
     * whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMain(event: ReFreshBankList) {
        onRefresh()
    }

}
