/*
 * Shows shipment tracking for one order, whose number arrives in the launching intent's extras
 * under "sn". initParams stores that number, initData creates the presenter and fetches the user
 * storage, and loadData asks the presenter to query logistics with the user's uid and that number.
 * The presenter answers through setLogisticsInfo, which fills the header views, wires the phone
 * field to a dial listener, loads the company image and replaces the trace list. The views bound
 * in initView and the adapter built in setupWebView must exist before that callback arrives, and
 * onDestroy disposes the presenter.
 */
package com.nornevel.component_shop.ui

import android.os.Bundle
import android.view.View
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.nornevel.component_shop.R
import com.nornevel.component_shop.bean.LogisticsInfoBean
import com.nornevel.component_shop.ui.logisticsInfo.LogisticsInfoAdapter
import com.nornevel.component_shop.ui.logisticsInfo.LogisticsInfoPresenter
import com.nornevel.component_shop.ui.logisticsInfo.LogisticsInfoView
import com.prinelio.base_code.base.ui.BaseActivity
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.bean.UserStorage
import com.prinelio.base_code.utils.AppInitializer
import com.prinelio.base_code.utils.DialogUtil

@Route(path = "/shop/LogisticsInfoActivity")
class LogisticsInfoActivity : BaseActivity(), LogisticsInfoView {
    /**
     * The query is repeated with the same stored number; the bundle is ignored by loadData.
     */
    override fun reLoad() {
        loadData(null)
    }

    /**
     * Order number from the "sn" extra, sent with every query.
     */
    private var sn = ""
    private var presenter: LogisticsInfoPresenter? = null
    private lateinit var userStorage: UserStorage
    override fun initData() {
        super.initData()
        presenter = LogisticsInfoPresenter(context, this)
        userStorage = BaseApplication.getInstance().userStorage
    }

    /**
     * Needs initData to have run first: presenter!! throws on null and userStorage is lateinit, so
     * an earlier call fails.
     */
    override fun loadData(bundle: Bundle?) {
        presenter!!.queryLogistics(userStorage.uid, sn)
    }


    /**
     * The launching intent must carry extras holding "sn"; bundle is used without a null check.
     */
    override fun initParams() {
        val intent = this.intent
        val bundle = intent.extras
        sn = bundle.getString("sn")
    }

    override fun getMenuId(): Int {
        return 0
    }

    override fun getTitleText(): String {
        return ""
    }

    override fun getLayoutId(): Any = R.layout.activity_logisticsinfo



    private lateinit var stateText: TextView
    private lateinit var companyText: TextView
    private lateinit var snText: TextView
    private lateinit var telText: TextView

    private lateinit var waitDeliverLayout: LinearLayout
    private lateinit var dateText: TextView

    private lateinit var driverLayout: LinearLayout
    private lateinit var driverFaceImage: ImageView
    private lateinit var driverNameText: TextView
    private lateinit var driverPhoneText: TextView


    private lateinit var traceRecycler: RecyclerView

    private lateinit var titleText: TextView
    private lateinit var companyImage: ImageView
    private lateinit var infoText: TextView
    override fun initView() {
        infoText = findViewById(R.id.tv_info)
        companyImage = findViewById(R.id.im_conpany)
        titleText = findViewById(R.id.textView3)
        stateText = findViewById(R.id.tv_state)
        companyText = findViewById(R.id.tv_company)
        snText = findViewById(R.id.tv_sn)
        telText = findViewById(R.id.tv_tel)
        waitDeliverLayout = findViewById(R.id.ll_wait_deliver)
        dateText = findViewById(R.id.tv_date)
        driverLayout = findViewById(R.id.ll_driver)
        driverFaceImage = findViewById(R.id.im_driver_face)
        driverNameText = findViewById(R.id.tv_name)
        driverPhoneText = findViewById(R.id.tv_phone)
        traceRecycler = findViewById(R.id.recy_logisticsinfo)
    }


    override fun getLoadingTargetView(): View? = null

    private lateinit var traceAdapter: LogisticsInfoAdapter
    /**
     * Creates the trace adapter and attaches it with a vertical LinearLayoutManager;
     * setLogisticsInfo calls traceAdapter, so this must run before any result arrives.
     */
    override fun setupWebView() {
        traceAdapter = LogisticsInfoAdapter()
        traceRecycler.layoutManager = LinearLayoutManager(this)
        traceRecycler.adapter = traceAdapter
    }

    override fun setLogisticsInfo(logisticsInfoBean: LogisticsInfoBean) {

        // The raw state value is mapped to display text by the presenter.
        stateText.text = presenter!!.getStateText(logisticsInfoBean.state)
        companyText.text = logisticsInfoBean.topic
        snText.text = logisticsInfoBean.express_number
        telText.text = logisticsInfoBean.tel

        // The listener receives the whole bean, not just the number text.
        telText.setOnClickListener(DialPhoneListener(this, logisticsInfoBean))

        AppInitializer.loadImage(logisticsInfoBean.pic, companyImage)

        // A null or empty trace list returns here, so rows from an earlier response stay on
        // screen; for example, a reload with zero traces keeps the previous rows.
        if (logisticsInfoBean.traces == null || logisticsInfoBean.traces.size <= 0) {
            return
        }
        // Clearing before adding makes the list hold only this response's traces; the same list
        // instance is handed to the adapter each time.
        traces.clear()
        traces.addAll(logisticsInfoBean.traces)
        traceAdapter.setNewData(traces)
    }


    internal fun showDialog(s: String) {
        DialogUtil.showCallDialog(this, s)
    }

    /**
     * Backing list shared with the adapter through setNewData and emptied again in onDestroy.
     */
    private val traces = ArrayList<LogisticsInfoBean.InfolistBean>()

    override fun onDestroy() {
        super.onDestroy()
        // The safe call skips disposal when initData never created the presenter.
        presenter?.dispose()
        traces.clear()
    }


}
