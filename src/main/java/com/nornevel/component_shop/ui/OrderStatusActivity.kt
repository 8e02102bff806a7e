/*
 * Hosts the order centre, a tabbed pager of five OrderFragment pages, each built through ARouter
 * with type 0 to 4. It registers on EventBus in initData and turns posted order events into
 * screens or confirmation dialogs: payment, cancel, receipt, refund, comment, reorder, detail,
 * seller reminder and logistics. Payment and detail navigation happen only when ConfigManager
 * reports this instance as the current activity. The cancel, receipt and reorder dialogs hand the
 * order id and sn to listener objects, which carry out the action. onDestroy disposes the
 * presenter and releases the page lists.
 */
package com.nornevel.component_shop.ui

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.nornevel.component_shop.R
import com.nornevel.component_shop.bean.event.LogisticsEvent
import com.nornevel.component_shop.bean.event.OrderAllDoCommentEvent
import com.nornevel.component_shop.bean.event.OrderStatusActionEvent
import com.nornevel.component_shop.bean.event.OrderStatusGoDetailEvent
import com.nornevel.component_shop.bean.event.RemindOrderStatusActionEvent
import com.nornevel.component_shop.ui.orderstatus.OrderStatusPresenter
import com.nornevel.component_shop.ui.orderstatus.OrderStatusView
import com.prinelio.base_code.base.adapter.BasePagerAdapter
import com.prinelio.base_code.manager.ConfigManager
import com.prinelio.base_code.base.ui.BaseActivity
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.bean.UserStorage
import com.prinelio.base_code.utils.DialogUtils

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/shop/OrderStatusActivity", extras = 110110)
class OrderStatusActivity : BaseActivity(), OrderStatusView {
    override fun reLoad() {
    }

    internal var userStorage: UserStorage? = null

    internal var presenter: OrderStatusPresenter? = null
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null
    private var orderType: Int = 0
    /**
     * The titles are added in the same order as the fragments, so tab i is labelled for the
     * OrderFragment built with type i.
     */
    private val tabAll = "全部"
    private val tabPendingPay = "待付款"
    private val tabPendingDelivery = "待发货"
    private val tabPendingReceipt = "待收货"
    private val tabPendingReview = "待评价"

    /**
     * These are nullable only so that onDestroy can release them.
     */
    private var fragments: ArrayList<Fragment>? = ArrayList()
    private var titles: ArrayList<String>? = ArrayList()

    override fun initData() {
        super.initData()
        presenter = OrderStatusPresenter(context, this)
        userStorage = BaseApplication.getInstance().getUserStorage()
        orderType = intent.getIntExtra("type", 0)
        // Registration is what lets the @Subscribe methods below receive posted events.
        EventBus.getDefault().register(this)

    }

    override fun getLayoutId(): Any {
         return R.layout.activity_order_status
    }
    override fun loadData(savedInstanceState: Bundle?) {
    }
    override fun getTitleText(): String {
         return "订单中心"
    }
    override fun getMenuId(): Int {
         return 0
    }
    override fun initListener() {
    }
    override fun initView() {
        tabLayout = findViewById(R.id.viewpagertab)
        viewPager = findViewById(R.id.view_pager)
    }
    override fun getLoadingTargetView(): View? {
        return null
    }
    override fun setupWebView() {
        titles!!.add(tabAll)
        titles!!.add(tabPendingPay)
        titles!!.add(tabPendingDelivery)
        titles!!.add(tabPendingReceipt)
        titles!!.add(tabPendingReview)


        // The cast throws if the route resolves to null or to something that is not a Fragment.
        val f1 = ARouter.getInstance().build("/shop/OrderFragment").withInt("type",0).navigation() as Fragment
        val f2 = ARouter.getInstance().build("/shop/OrderFragment").withInt("type",1).navigation() as Fragment
        val f3 = ARouter.getInstance().build("/shop/OrderFragment").withInt("type",2).navigation() as Fragment
        val f4 = ARouter.getInstance().build("/shop/OrderFragment").withInt("type",3).navigation() as Fragment

        fragments!!.add(f1)
        fragments!!.add(f2)
        fragments!!.add(f3)
        fragments!!.add(f4)
        fragments!!.add(ARouter.getInstance().build("/shop/OrderFragment").withInt("type",4).navigation() as Fragment)

        val adapter = BasePagerAdapter(supportFragmentManager, fragments, titles)
        viewPager!!.adapter = adapter
        tabLayout!!.setupWithViewPager(viewPager)
        // With five pages, at most four are ever off screen, so a limit of 5 keeps every page's
        // fragment alive once created.
        viewPager!!.offscreenPageLimit = 5
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OrderStatusActionEvent) {
        if (event.flag == 1) {//付款
            // Other registered instances, or this one while another screen is in front, ignore the
            // event, so payment opens at most once.
            if (ConfigManager.getInstance().currentActivity() === this) {
                val bundle = Bundle()
                bundle.putString("snlist", event.sn)
                bundle.putString("total", event.total)
                bundle.putInt("flag", 100)
                ARouter.getInstance().build("/pay/DoPayActivity").with(bundle).navigation()
            }

        } else if (event.flag == 2) {//取消订单
            confirmCancel(event.Id, event.sn)
        } else if (event.flag == 3) {//确认收货
            confirmReceive(event.Id, event.sn)
        } else if (event.flag == 4) {//退款
            goRefund(event.Id, event.sn)
        } else if (event.flag == 5) {//评价
            // This opens no screen here; the event is re-posted for whichever subscriber handles
            // OrderAllDoCommentEvent. Flags other than 1 to 6 are ignored.
            val orderAllDoCommentEvent = OrderAllDoCommentEvent()
            orderAllDoCommentEvent.id = event.Id
            orderAllDoCommentEvent.sn = event.sn
            EventBus.getDefault().post(orderAllDoCommentEvent)
        } else if (event.flag == 6) {//重新下单
            confirmReorder(event.Id, event.sn)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OrderStatusGoDetailEvent) {
        if (ConfigManager.getInstance().currentActivity() === this) {
            val bundle = Bundle()
            bundle.putString("snlist", event.snlist)
            bundle.putInt("position", event.position)
            // These keys are the ones OrderDetailsActivity reads, in initParams and in getmId.
            bundle.putInt("mid", event.Id)
            ARouter.getInstance().build("/shop/OrderDetailsActivity").with(bundle).navigation()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RemindOrderStatusActionEvent) {
        // There is no current-activity check here, so every registered instance asks its presenter
        // to remind the seller.
        presenter!!.remindSeller(event.orderSn)
    }

    private fun confirmCancel(id: Int, sn: String) {
        // The dialog only confirms; the cancellation itself is done by OrderStatusCancelListener,
        // using the given id and sn.
        DialogUtils.showConfirmDialog(
                this,
                "提示",
                "确定取消这笔订单吗?",
                "确定",
                OrderStatusCancelListener(this, id, sn)
        )
    }

    private fun confirmReceive(id: Int, sn: String) {
        DialogUtils.showConfirmDialog(
                this,
                "提示",
                "确定收到该笔订单的商品了吗？",
                "确定",
                OrderStatusReceiptListener(this, id, sn)
        )
    }

    private fun goRefund(id: Int, sn: String) {
        // A refund opens RefundActivity straight away, with no confirmation dialog.
        val bundle = Bundle()
        bundle.putInt("orderId", id)
        bundle.putString("sn", sn)
        ARouter.getInstance().build("/shop/RefundActivity").with(bundle).navigation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LogisticsEvent) {
        // This also has no current-activity check, so each registered instance navigates.
        val bundle = Bundle()
        bundle.putString("sn", event.orderSn)
        ARouter.getInstance().build("/shop/LogisticsInfoActivity").with(bundle).navigation()
    }

    private fun confirmReorder(id: Int, sn: String) {
        DialogUtils.showConfirmDialog(
                this,
                "提示",
                "确定重新下单该商品了吗？",
                "确定",
                OrderStatusReorderListener(this, id, sn)
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            // The null check covers a presenter that was never created because initData did not
            // run.
            presenter!!.dispose()
        }
        titles = null
        fragments = null
    }
}
