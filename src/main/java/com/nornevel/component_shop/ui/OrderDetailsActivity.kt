/*
 * Shows one order's details and lets the user act on it according to its state. Each time the
 * screen resumes, the presenter is asked to load the order named by the "snlist" extra for the
 * stored user. The loaded data comes back through refreshUI, which binds two header views,
 * replaces the product rows and relabels the two bottom buttons. The left button either opens the
 * cancel confirmation or goes to the presenter, depending on orderStatus, while the right button
 * always goes to the presenter.
 */
package com.nornevel.component_shop.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import android.view.LayoutInflater
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.nornevel.component_shop.R
import com.nornevel.component_shop.bean.OrderDetailsHeaderBean
import com.nornevel.component_shop.bean.OrderMoreWaitPayBean
import com.nornevel.component_shop.bean.WaitPayAddressBean
import com.nornevel.component_shop.ui.orderdetails.OrderDetailsActivityView
import com.nornevel.component_shop.ui.orderdetails.OrderDetailsAdapter
import com.nornevel.component_shop.ui.orderdetails.OrderDetailsPresenter
import com.prinelio.base_code.base.ui.BaseActivity
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.bean.UserStorage

import java.util.ArrayList

/**
 * 待付款，,待发货，，待收货，待评价，，售后
 */
@Route(path = "/shop/OrderDetailsActivity")
class OrderDetailsActivity : BaseActivity() , OrderDetailsActivityView{
    /**
     * Re-runs the same fetch that onResume performs.
     */
    override fun reLoad() {
        loadOrderDetails()
    }

    override fun getMenuId(): Int {
         return 0
    }
    /**
     * Inflated once in initView and added as the adapter's first header, so it sits above the
     * address header; refreshUI rebinds it on every load.
     */
    private var headerView: View? = null
    private var addressHeaderView: View? = null
    private var adapter: OrderDetailsAdapter? = null
    /**
     * Set in initData together with presenter; loadOrderDetails dereferences both with !!, so it
     * must not run before initData.
     */
    private var userStorage: UserStorage? = null
    override fun initData() {
        super.initData()
        presenter= OrderDetailsPresenter(context,this)
        userStorage = BaseApplication.getInstance().getUserStorage()
    }
    internal var presenter:OrderDetailsPresenter? = null
    /**
     * Never null after initParams, because Bundle.getString with a default returns "" when the key
     * is missing or holds null; getSnList relies on this.
     */
    internal var snList:String?=null
    internal var position:Int? = null

    /**
     * updateButtons sets this to 1 for statuses "1" and "5" and to 0 otherwise, and the tv_cancel
     * listener branches on it.
     */
    internal var orderStatus = 0
    /**
     * Each lazy view is looked up on first access, which must come after the layout from
     * getLayoutId is set.
     */
    private val tv_cancel by lazy { findViewById<TextView>(R.id.tv_cancel) }
    private val tv_pay by lazy { findViewById<TextView>(R.id.tv_pay) }
    private val recycler_view by lazy { findViewById<RecyclerView>(R.id.recycler_view) }

    override fun loadData(savedInstanceState: Bundle?) {
    }
    override fun getTitleText(): String {
         return "订单详情"
    }
    override fun initParams() {
        // These keys match the bundle that OrderStatusActivity builds when it opens this screen.
        snList = extras.getString("snlist", "")
        position = extras.getInt("position", -1)

    }

    override fun getLayoutId(): Any =R.layout.activity_order_wait_pay

    override fun initListener() {
        tv_cancel.setOnClickListener {
            // An unpaid order (orderStatus 1) asks whether to cancel; the other states act as
            // the button's label says.
            if(orderStatus==1){
              showAlertCancel()
            }else{
                presenter!!.onLeftButtonClick()
            }
        }
        // 付款 (with the total), 查看物流, 确定收货 or 申请退款, by the order's state.
        tv_pay.setOnClickListener {
            presenter!!.onRightButtonClick()
        }
    }

    @SuppressLint("WrongViewCast")
    override fun getLoadingTargetView(): View? =findViewById(R.id.fra_net)
    override fun initView() {
        recycler_view.layoutManager = LinearLayoutManager(this)
        adapter = OrderDetailsAdapter()
        recycler_view.setAdapter(adapter)
        // Inflated with a null parent, because the adapter attaches the view as a header itself.
        headerView = LayoutInflater.from(context).inflate(R.layout.holder_order_details_header, null)
        addressHeaderView = LayoutInflater.from(context).inflate(R.layout.holder_product_order_headermy, null)
        adapter!!.addHeaderView(headerView)
        adapter!!.addHeaderView(addressHeaderView)
    }
    override fun onResume() {
        super.onResume()
        // Reloading on every resume lets changes made on other screens, such as payment or refund,
        // show up on return.
        loadOrderDetails()
    }

    private fun loadOrderDetails() {
        // The uid is sent as a string; if snlist was absent, an empty order number is sent.
        presenter!!.loadOrderDetail(userStorage!!.getUid().toString(),snList)
    }

    override fun refreshUI( header: OrderDetailsHeaderBean, address:ArrayList<WaitPayAddressBean>, cores: ArrayList<OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity>) {
        presenter!!.bindHeader(headerView, header)
        // Only the first address is shown, and an empty list throws IndexOutOfBoundsException
        // here.
        presenter!!.bindAddress(addressHeaderView, address[0])
        adapter!!.setNewData(cores)
        updateButtons( header)
    }

    private fun updateButtons( bean:OrderDetailsHeaderBean) {
        // Cleared first so the previous load's state cannot carry over. A status outside "1".."6"
        // leaves the buttons exactly as the last load set them.
        orderStatus = 0
        if (bean.status.equals("1")) {
            orderStatus = 1
            tv_cancel.setVisibility(View.VISIBLE)
            tv_cancel.setText("取消订单")
            tv_cancel.setTextColor(Color.parseColor("#99000000"))
            tv_cancel.setBackgroundResource(R.drawable.selector_wait_cancel)

            tv_pay.setVisibility(View.VISIBLE)
            tv_pay.setText("付款")
            tv_pay.setTextColor(Color.parseColor("#fd7a4d"))
            tv_pay.setBackgroundResource(R.drawable.selector_wait_pay)

        } else if (bean.status.equals("2")) {
            // Status "2" hides tv_pay, so its 查看物流 label below stays invisible, and tv_cancel
            // keeps whatever visibility it already had.
            tv_pay.setVisibility(View.GONE)

            tv_cancel.setText("提醒发货")
            tv_cancel.setTextColor(Color.parseColor("#99000000"))
            tv_cancel.setBackgroundResource(R.drawable.selector_wait_cancel)

            tv_pay.setText("查看物流")
            tv_pay.setTextColor(Color.parseColor("#99000000"))
            tv_pay.setBackgroundResource(R.drawable.selector_wait_cancel)

        } else if (bean.status.equals("3")) {
            tv_pay.visibility = View.VISIBLE

            tv_cancel.visibility = View.VISIBLE
            tv_cancel.text = "查看物流"
            tv_cancel.setTextColor(Color.parseColor("#99000000"))
            tv_cancel.setBackgroundResource(R.drawable.selector_wait_cancel)

            tv_pay.setText("确定收货")
            tv_pay.setTextColor(Color.parseColor("#99000000"))
            tv_pay.setBackgroundResource(R.drawable.selector_wait_cancel)

        } else if (bean.status.equals("4")) {
            tv_pay.visibility = View.VISIBLE

            tv_cancel.visibility = View.VISIBLE
            tv_cancel.text = "查看物流"
            tv_cancel.setTextColor(Color.parseColor("#99000000"))
            tv_cancel.setBackgroundResource(R.drawable.selector_wait_cancel)

            tv_pay.setText("申请退款")
            tv_pay.setTextColor(Color.parseColor("#99000000"))
            tv_pay.setBackgroundResource(R.drawable.selector_wait_cancel)

        } else if (bean.status.equals("5")) {
            // A closed order also takes the dialog path, so 删除订单 goes through showAlertCancel
            // rather than onLeftButtonClick.
            orderStatus=1
            tv_pay.visibility = View.VISIBLE

            tv_cancel.visibility = View.VISIBLE
            tv_cancel.text = "删除订单"
            tv_cancel.setTextColor(Color.parseColor("#99000000"))
            tv_cancel.setBackgroundResource(R.drawable.selector_wait_cancel)

            tv_pay.setText("重下订单")
            tv_pay.setTextColor(Color.parseColor("#99000000"))
            tv_pay.setBackgroundResource(R.drawable.selector_wait_cancel)
        } else if (bean.status.equals("6")) {
            // Status "6" hides both buttons; the labels are still set but not shown.
            tv_pay.visibility = View.GONE

            tv_cancel.visibility = View.GONE
            tv_cancel.text = "删除订单"
            tv_cancel.setTextColor(Color.parseColor("#99000000"))
            tv_cancel.setBackgroundResource(R.drawable.selector_wait_cancel)

            tv_pay.setText("查看物流")
            tv_pay.setTextColor(Color.parseColor("#99000000"))
            tv_pay.setBackgroundResource(R.drawable.selector_wait_cancel)
        }
    }


    fun refresh() {
        loadOrderDetails()
    }

    override fun getSnList(): String {
        // Throws if called before initParams has run.
        return snList!!
    }

    override fun showAlertCancel() {
        // Builds a CancelOrderFunction around this activity and invokes it at once.
        CancelOrderFunction(this)()
    }

    override fun getmId(): Int {
        // Read fresh from the extras on each call, giving -1 when the opener passed no "mid".
        return extras.getInt("mid", -1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe-call, because the presenter stays null if initData never ran.
        presenter?.detach()
    }



}
