/*
 * Shows an order confirmation screen: it reads the source page and product ids from the launching
 * intent and asks ProductBuyPresenter for order data by one of three requests. The presenter
 * answers through refreshUi with a ProductOrderBean, which fills a RecyclerView that has an
 * address header plus freight and remark footers, and the total price. The activity also stores
 * addressId and cartId. An EventBus subscriber swaps the shown address when an AddressBeanEvent
 * arrives. The submit button gets a ProductBuyListener holding this activity, to which the
 * internal fields such as addressId, cartId, remark and editText are visible.
 */
package com.nornevel.component_shop.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.nornevel.component_shop.R
import com.nornevel.component_shop.bean.ProductOrderBean
import com.nornevel.component_shop.ui.productbuy.ProductBuyAdapter
import com.nornevel.component_shop.ui.productbuy.ProductBuyPresenter
import com.nornevel.component_shop.ui.productbuy.ProductView
import com.prinelio.base_code.base.ui.BaseActivity
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.bean.UserStorage
import com.prinelio.base_code.bean.event.AddressBeanEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/shop/ProductBuyActivity")
class ProductBuyActivity : BaseActivity(), ProductView {

    internal var userStorage: UserStorage? = null
    internal var presenter: ProductBuyPresenter? = null

    private var submitView: TextView? = null

    private var recyclerView: RecyclerView? = null
    private var adapter: ProductBuyAdapter? = null

    private var productId: String? = null
    private var productCount: String? = null
    private var attrId: String? = null
    private var goodsId: String? = null
    private var fromPage: String = ""
    internal var pageType: Int = 2
    internal var remark: String = ""

    internal var addressId: String? = null
    internal var cartId: String? = null


    private var allPriceView: TextView? = null


    private var headerView: View? = null
    private var editTextView: View? = null
    private var freightView: View? = null

    /**
     * 绑定地址
     * @param view
     */
    fun setAddressView(view: View?) {
        // Only the field changes: once setupWebView has added the old view as the adapter header,
        // later bindAddress calls target the new view instead.
        this.headerView = view
    }

    /**
     * 绑定Edit
     * @param view
     */
    fun setEditTextView(view: View?) {
        this.editTextView = view
    }

    /**
     * 绑定Freight
     * @param view
     */
    fun setFreight(view: View?) {

        this.freightView = view
    }

    private var freightTextView: TextView? = null

    internal var editText: EditText? = null

    override fun initPresenter() {
        super.initPresenter()

        presenter = ProductBuyPresenter(context, this)

        userStorage = BaseApplication.getInstance().userStorage
    }

    override fun initParams() {
        val bundle = intent.extras
        // Missing extras become empty strings, so a launch without "from" falls to the
        // requestPayment branch of loadData.
        fromPage = bundle.getString("from", "")
        productId = bundle.getString("id", "")
        productCount = bundle.getString("count", "")
        goodsId = bundle.getString("gid", "")
        attrId = bundle.getString("attrid", "")
    }

    override fun getLayoutId(): Any {
        return R.layout.activity_ordergood_confirm
    }

    override fun getTitleText(): String {
        return "提交订单"
    }

    override fun getMenuId(): Int {
        return 0
    }

    override fun initView() {

        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        allPriceView = findViewById<TextView>(R.id.tv_Allpic)
        // Inflated with no parent, so the root's layout_* attributes get no parent params; these
        // views are attached later as adapter header and footers.
        headerView = LayoutInflater.from(context).inflate(R.layout.holder_product_order_header, null)
        editTextView = LayoutInflater.from(context).inflate(R.layout.hodel_edittex_item, null)
        freightView = LayoutInflater.from(context).inflate(R.layout.holder_freight, null)

        // Looked up inside the detached footers, so refreshUi and the submit listener can reach
        // the freight text and remark input directly.
        freightTextView = freightView!!.findViewById(R.id.tv_freight)
        editText = editTextView!!.findViewById(R.id.ed_text)
        submitView = findViewById<TextView>(R.id.tv_submit)
        if (submitView != null) {
            submitView!!.setOnClickListener(ProductBuyListener(this))
        }
    }

    @SuppressLint("WrongViewCast")
    override fun getLoadingTargetView(): View? {
        return findViewById(R.id.llsub)
    }

    override fun setupWebView() {
        EventBus.getDefault().register(this)
        // Relies on initView having run first, since recyclerView, headerView and the footers are
        // dereferenced with !!.
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        recyclerView!!.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        adapter = ProductBuyAdapter()
        recyclerView!!.adapter = adapter
        adapter!!.addHeaderView(headerView)
        // Footers appear in add order: freight first, then the remark input.
        adapter!!.addFooterView(freightView)
        adapter!!.addFooterView(editTextView)

    }

    override fun initListener() {

    }

    override fun loadData(bundle: Bundle?) {
        // For example, "ShopCarActivity" requests order detail by productId, "ShopListActivity"
        // needs only the uid, and any other value uses gid, count and attrid.
        if (fromPage == "ShopCarActivity") {
            this.presenter?.requestOrderDetail(userStorage!!.uid, productId)
        } else if (fromPage == "ShopListActivity") {
            this.presenter?.requestOrderInfo(userStorage!!.uid)
        } else {
            this.presenter?.requestPayment(userStorage!!.uid, goodsId, productCount, attrId)
        }
    }

    override fun loadError() {
        // Retries with the same fields read in initParams.
        loadData(null)
    }

    override fun refreshUi(bean: ProductOrderBean) {


        if (bean.address != null) {
            val address = bean.address
            // Concatenating with "" turns the numeric id into a string, e.g. 12 becomes "12". When
            // the bean has no address, the previous addressId stays.
            addressId = "" + address.id
        }
        cartId = bean.cartid

        adapter?.setNewData(bean.orderList)

        // A postAge of 8 shows as "8元".
        freightTextView?.text = "${bean.postAge}元"
        this.presenter?.bindAddress(headerView, bean.address)

        // toString keeps only the text of the parsed HTML, so an allprice of 25.5 shows as
        // "¥25.5元".
        allPriceView?.text = Html.fromHtml("</small><small><font color='red'>¥</font></small><big><font color='red'>" + bean.allprice + "</font></big>").toString() + "元"
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AddressBeanEvent?) {
        val addressBean = ProductOrderBean.AddressEntity()
        // An event with an empty phone clears addressId but leaves the header showing the old
        // address.
        if (TextUtils.isEmpty(event!!.phone)) {
            addressId = ""
        } else {
            addressBean.user = event!!.user
            addressBean.sname = event!!.sname
            addressBean.rname = event!!.rname
            addressBean.pname = event!!.pname
            addressBean.address = event!!.address
            addressBean.cname = event!!.cname
            // The event carries the id as a string, and a non-numeric value throws
            // NumberFormatException here.
            addressBean.id = Integer.parseInt(event!!.id)
            addressBean.phone = event!!.phone
            addressId = "" + addressBean.id

            this.presenter?.bindAddress(headerView, addressBean)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter free its resources when the screen ends.
        if (this.presenter != null) {
            this.presenter?.release()
        }

    }
}
