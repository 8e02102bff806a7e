/*
 * Shows one product's detail page and lets the user collect it, add it to the cart, buy it, share
 * it, and pick attribute options in a bottom popup. GoodDetailPresenter loads the detail and
 * handles clicks; it calls back into refreshUi, showPopAttr, addCollect and addCart. Option choice
 * is tracked in attrids and atrrTopics, which hold one slot per attribute group, and attrprice
 * maps a joined id key to a price and stock. Once the popup is bound, pv_price and tv_stock point
 * at its views, so later updatePriceStock calls change the popup rather than the page. AttrEvent
 * posts then refresh the chosen-options label.
 */
package com.nornevel.component_shop.ui.gooddeatil

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.nornevel.component_shop.R
import com.nornevel.component_shop.bean.ProductDeatilBean
import com.nornevel.component_shop.bean.event.AttrEvent
import com.nornevel.component_shop.bean.event.RefreshCartEvent
import com.nornevel.component_shop.widget.StratView
import com.prinelio.base_code.base.ui.BaseActivity
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.bean.UserStorage
import com.prinelio.base_code.utils.AppInitializer
import com.prinelio.base_code.utils.CommonUtil
import com.prinelio.base_code.utils.NumberUtil
import com.prinelio.base_code.utils.PopupDialog
import com.prinelio.base_code.utils.BannerImageLoader
import com.prinelio.lib_sharelogin.widget.ShareLayout
import com.youth.banner.Banner

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/shop/GoodDeatilActivity")
class GoodDeatilActivity : BaseActivity(),GoodDeatilView {

    private var banner :Banner? = null
    private var tv_name: TextView? = null
    private var tv_intro: TextView? = null
    private var tv_priceunit: TextView? = null
    private var tv_stock: TextView? = null//库存（弹出框显示后指向弹出框中的库存）
    private var tv_postatips: TextView? = null
    private var tv_score: TextView? = null
    private var ll_comment_more: LinearLayout? = null
    private var ll_comment: LinearLayout? = null
    private var tv_commmonetitle: TextView? = null
    private var ll_history: LinearLayout? = null
    private var web_product: WebView? = null
    private var tv_cart: TextView? = null
    private var tv_addcart: TextView? = null
    private var tv_buy: TextView? = null
    private var ll_root: RelativeLayout? = null
    private var im_cart: ImageView? = null
    private var tv_cartnum: TextView? = null//询盘个数
    private var tv_selectattr: TextView? = null
    private var im_collect: ImageView? = null
    private var tv_collect: TextView? = null
    private var ll_collect: LinearLayout? = null
    private var ll_cart: LinearLayout? = null
    private var ll_select: LinearLayout? = null
    private var startview: StratView? = null
    private var pv_price: TextView? = null//价格
    private var attrAdapter: AttrlistAdapter? = null
    internal var mUserStorage: UserStorage? = null
    internal var presenter: GoodDetailPresenter? = null
    internal var cartPopup: PopupDialog? = null
    internal var shareLayout: ShareLayout? = null
    internal var hasCheckedAttr :Boolean = false //是否有默认被选中的属性（有默认属性必须都选）
    /**
     * JvmName renames the generated getters, so JVM callers see getAttrList, getAttrPriceList,
     * getSelectedAttrIds and getSelectedAttrTopics instead of the default property-based names.
     */
    @get:JvmName("getAttrList")
    val attrs: ArrayList<ProductDeatilBean.AttrBean> = ArrayList()  //属性集合
    @get:JvmName("getAttrPriceList")
    val attrprice: ArrayList<ProductDeatilBean.AttrPriceBean> = ArrayList() //属性价格库存集合
    @get:JvmName("getSelectedAttrIds")
    val attrids: ArrayList<String?> = ArrayList() //选中的属性ID
    @get:JvmName("getSelectedAttrTopics")
    val atrrTopics: MutableList<String?> = ArrayList()//选中的属性文字
    /**
     * Read from the "productid" intent extra, with 0 when the extra is absent; it is also used to
     * build the share link.
     */
    internal var productId = 0 //产品ID
    internal var stock = 0 //库存
    internal var quantity: Int = 0//数量
    /**
     * Starts as the product's web price and is replaced by a combination price whenever
     * updatePriceStock runs; the popup header shows it.
     */
    private var price: Float = 0.toFloat()//价格
    private var productName: String = "" //产品名称
    private var imageurl: String = ""  //产品图
    private var priceUnit = "件"  //产品单位

    override fun getTitleText(): String {
        return "商品详情"
    }

    override fun getMenuId(): Int {
        return 0
    }

    override fun getLayoutId(): Any {
        return R.layout.activity_good_deatil
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun getActivitys(): Activity {
        return context
    }

    /**
     * The presenter is created here and registered for EventBus delivery, and initView later
     * passes it as the click listener, so it has to exist before the views are bound.
     */
    override fun init() {
        super.init()
        this.presenter = GoodDetailPresenter(context, this)
        //用户登录信息
        val app = BaseApplication.getInstance()
        this.mUserStorage = app.userStorage
        EventBus.getDefault().register(this)

    }

    override fun initListener() {

    }

    override fun loadData(savedInstanceState: Bundle?) {
    }

    /**
     * Every clickable control forwards to the presenter, which tells them apart by view; the
     * banner click goes to the presenter as well.
     */
    override fun initView() {
        this.banner = findViewById<Banner>(R.id.banner)
        this.banner!!.setOnBannerListener(this.presenter)
        this.tv_name = findViewById<TextView>(R.id.tv_name)
        this.tv_intro = findViewById<TextView>(R.id.tv_intro)
        this.tv_priceunit = findViewById<TextView>(R.id.tv_price_prounit)
        this.tv_stock = findViewById<TextView>(R.id.tv_stock)
        this.tv_postatips = findViewById<TextView>(R.id.tv_postagetips)
        this.tv_score = findViewById<TextView>(R.id.tv_score)
        this.ll_comment_more = findViewById<LinearLayout>(R.id.ll_comment_more)
        this.ll_comment = findViewById<LinearLayout>(R.id.ll_comment)
        this.tv_commmonetitle = findViewById<TextView>(R.id.textView)
        this.ll_history = findViewById<LinearLayout>(R.id.ll_history)
        this.web_product = findViewById<WebView>(R.id.web_product)

        this.tv_cart = findViewById<TextView>(R.id.tv_cart)
        this.tv_addcart = findViewById<TextView>(R.id.tv_addcart)
        this.tv_buy = findViewById<TextView>(R.id.tv_buy)
        this.ll_root = findViewById<RelativeLayout>(R.id.ll_root)
        this.ll_select = findViewById<LinearLayout>(R.id.ll_select)
        this.tv_cartnum = findViewById<TextView>(R.id.tv_cart_num)
        this.tv_selectattr = findViewById<TextView>(R.id.textView2)
        this.ll_collect = findViewById<LinearLayout>(R.id.ll_collect)
        this.im_collect = findViewById<ImageView>(R.id.im_collect)
        this.tv_collect = findViewById<TextView>(R.id.tv_collect)
        this.ll_cart = findViewById<LinearLayout>(R.id.ll_cart)
        this.im_cart = findViewById<ImageView>(R.id.im_cart)
        this.startview = findViewById<StratView>(R.id.startview)

        this.tv_cart!!.setOnClickListener(this.presenter)
        this.ll_comment_more!!.setOnClickListener(this.presenter)
        this.tv_addcart!!.setOnClickListener(this.presenter)
        this.tv_buy!!.setOnClickListener(this.presenter)
        this.ll_collect!!.setOnClickListener(this.presenter)
        this.ll_cart!!.setOnClickListener(this.presenter)
        this.ll_select!!.setOnClickListener(this.presenter)


    }

    /**
     * mUserStorage is asserted non-null because init copied it from the application; the detail
     * request carries the product id and user uid.
     */
    override fun initData() {
        this.productId = this.getIntent().getIntExtra("productid",0)
        presenter?.loadDetail(this.productId,this.mUserStorage!!.uid)
        this.imMore.setImageResource(R.mipmap.fenlei)
        this.imMore.visibility = View.VISIBLE
        this.imMore.setImageResource(R.mipmap.sharelog)
        this.imMore.setOnClickListener(ShareDialogClickListener(this))
    }

    //产品详情
    override fun refreshUi(productDeatilBean: ProductDeatilBean) {
        // The first angle picture is kept as the thumbnail for the attribute popup; the full list
        // feeds the banner.
        imageurl = productDeatilBean.anglepic[0]
        val banner = this.banner!!
        banner.setBannerStyle(1)
        banner.setImageLoader(BannerImageLoader())
        banner.setImages(productDeatilBean.anglepic)
        banner.setDelayTime(3000)
        banner.start()
        // Product-level price and stock are the defaults until a matching attribute combination
        // overrides them below.
        price = productDeatilBean.webprice.toFloat()
        stock = NumberUtil.parseInt(productDeatilBean.stock)
        priceUnit = productDeatilBean.prounit
        this.tv_name?.setText(productDeatilBean.productname)
        this.productName = productDeatilBean.productname
        this.tv_intro?.text = productDeatilBean.intro
        this.tv_priceunit?.text = "￥ " + productDeatilBean.webprice + "/" + productDeatilBean.prounit
        this.tv_stock?.text = "库存:" + productDeatilBean.stock
        this.tv_postatips?.text = productDeatilBean.postagetips
        this.tv_score?.text = productDeatilBean.score.toString() + "分"
        this.startview?.setGrade(productDeatilBean.score)
        //评论
        if (productDeatilBean.comment != null) {
            for (cbean in productDeatilBean.comment) {
                // Each comment gets a 10dp background-coloured spacer added above it, so the list
                // reads as separated cards.
                val commentView = layoutInflater.inflate(R.layout.holder_comment_item,null)
                val linedMargin = View(this)
                linedMargin.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.dpToPx(10f))
                linedMargin.setBackgroundColor(this.resources.getColor(R.color.app_background))
                val im_head = commentView.findViewById<ImageView>(R.id.im_head)
                val tv_username = commentView.findViewById<TextView>(R.id.tv_username)
                val tv_date = commentView.findViewById<TextView>(R.id.tv_date)
                val tv_content = commentView.findViewById<TextView>(R.id.tv_content)
                AppInitializer.loadImage(cbean.userface,im_head)
                tv_username.setText(cbean.name)
                tv_date.setText(cbean.date)
                tv_content.setText(cbean.content)
                this.ll_comment?.addView(linedMargin)
                this.ll_comment?.addView(commentView)

            }
        }
        //猜你喜欢
        if (productDeatilBean.history != null) {
            for (hisbean in productDeatilBean.history) {
                //跳转到下一场景的标签
                val gid = Integer.parseInt(hisbean.gid)
                val historyView = layoutInflater.inflate(R.layout.holder_history_item,null)
                val ll_hosproduct = historyView.findViewById<LinearLayout>(R.id.ll_hosproduct)
                val im_hisproduct = historyView.findViewById<ImageView>(R.id.im_hisproduct)
                val tv_hisname = historyView.findViewById<TextView>(R.id.tv_hisname)
                val tv_hisprice = historyView.findViewById<TextView>(R.id.tv_hisprice)
                AppInitializer.loadImage(hisbean.pic,im_hisproduct)
                tv_hisname.text = hisbean.productname
                tv_hisprice.text = "￥ " + hisbean.webprice
                this.ll_history?.addView(historyView)
                ll_hosproduct.setOnClickListener(ProductDetailNavListener(gid))
            }

        }
        //收藏
        if (productDeatilBean.getIsCollect() == 1) {
            tv_collect?.text = "取消"
            im_collect?.setImageResource(R.mipmap.goods_collect)
        } else {
            tv_collect?.text = "收藏"
            im_collect?.setImageResource(R.mipmap.goods_uncollect)
        }
        //询盘     如果购物车数量大于0
        if (Integer.parseInt(productDeatilBean.cartCount) > 0) {
            tv_cartnum?.setVisibility(View.VISIBLE)
            tv_cartnum?.setText(productDeatilBean.cartCount)
        }
        //属性
        if (productDeatilBean.attr.size > 0) {
            attrs.addAll(productDeatilBean.attr)//添加属性列表
            for (abean in productDeatilBean.attr) {
                // One slot a group, empty until an option of it is chosen.
                attrids.add(null)
                atrrTopics.add(null)
                for (attrlistbean in abean.attrList) {
                    //不断遍历,如果有属性默认选中
                    if (attrlistbean.getIschecked() == 1) {
                        hasCheckedAttr = true
                        //商品属性ids
                        attrids[attrids.size - 1] = attrlistbean.id
                        //商品属性文字
                        val topic = attrlistbean.topic
                        atrrTopics[atrrTopics.size - 1] = topic
                    }

                }
            }
            //根据属性ids查找价格，库存
            for (priceBean in productDeatilBean.attrPrice) {
                val skey_id = joinAttrIds(attrids)
                if (priceBean.key_id == skey_id) {
                    updatePriceStock(arrayOf(priceBean.price, priceBean.stock))
                }
            }
        }
        // The price table is kept even when there are no attribute groups.
        if (productDeatilBean.attrPrice.size > 0) {
            attrprice.addAll(productDeatilBean.attrPrice)
        }
        this.web_product?.loadUrl(productDeatilBean.uri)
    }
    //显示属性弹出框
    override fun showPopAttr(flag: Int) {
        // The popup view is bound before the dialog is built, so the price and stock fields are
        // redirected to the popup before it appears.
        val contentView = View.inflate(this,R.layout.popwind_addcart,null)
        contentView.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        bindCartPopup(contentView, flag)
        this.cartPopup = PopupDialog.Builder(this)
                .setContentView(contentView)
                .setAnimationStyle(R.style.cart_attr)
                .setFocusable(true)
                .setBackgroundAlpha(0.5f)
                .setOutsideTouchable(true)
                .setTouchable(true)
                .build()
        // Anchored to the root layout at the bottom edge with no offset.
        this.cartPopup?.showAtLocation(ll_root, Gravity.BOTTOM,0,0)
    }

    //添加收藏
    override fun addCollect(collectState: Int) {
        if (collectState == 1) {
            this.tv_collect!!.text = "取消"
            this.im_collect!!.setImageResource(R.mipmap.goods_collect)
            this.animateCollect(this.im_collect!!)
        } else {
            this.tv_collect!!.text = "收藏"
            this.im_collect!!.setImageResource(R.mipmap.goods_uncollect)
        }
    }

    //加入购物车
    override fun addCart(cartcount: Int) {
        if (cartcount > 0) {
            this.tv_cartnum!!.setVisibility(View.VISIBLE)
            this.tv_cartnum!!.setText("" + cartcount)
        } else {
            this.tv_cartnum!!.setVisibility(View.GONE)
        }
        EventBus.getDefault().post(RefreshCartEvent(true))
    }

    //得到属性IDS
    override fun getAtrrids(): String {
        return joinAttrIds(attrids)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released first, then the attribute lists are cleared and the adapter
        // reference is dropped.
        this.presenter?.release()
        this.attrs.clear()
        attrAdapter = null
        this.attrprice.clear()
    }

    /**
     * type is passed unchanged to CartClickListener, so the submit button acts on the flag that
     * opened the popup.
     */
    private fun bindCartPopup(contentView: View, type: Int) {
        val im_product = contentView.findViewById<ImageView>(R.id.im_product)
        this.pv_price = contentView.findViewById<TextView>(R.id.tv_price)
        this.tv_stock = contentView.findViewById<TextView>(R.id.tv_stock)
        val tv_submit = contentView.findViewById<TextView>(R.id.tv_submit)
        val recy_atttrlist = contentView.findViewById<RecyclerView>(R.id.recy_atttrlist)
        // Shows the last known price and stock, either the product defaults or the default
        // combination found in refreshUi.
        this.pv_price!!.text = "￥  " + price
        this.tv_stock!!.text = "库存:" + stock
        attrAdapter = AttrlistAdapter(this)
        // The adapter receives the activity's own attrs list, not a copy, so refreshAttrAdapter
        // redraws whatever is in that list.
        attrAdapter!!.setNewData(this.attrs)
        recy_atttrlist.addItemDecoration(DividerItemDecoration(this,LinearLayoutManager.VERTICAL))
        recy_atttrlist.layoutManager = LinearLayoutManager(this)
        recy_atttrlist.adapter = attrAdapter
        AppInitializer.loadImageWithRadius(imageurl,im_product,CommonUtil.dpToPx(6f))
        val tv_add = contentView.findViewById<TextView>(R.id.tv_add)
        val tv_reduce = contentView.findViewById<TextView>(R.id.tv_reduce)
        val ed_count = contentView.findViewById<EditText>(R.id.ed_count)
        //弹出框中的确定
        tv_submit.setOnClickListener(CartClickListener(this,type,ed_count))
        //输入框
        ed_count.setOnClickListener(InputDialogClickListener(this,ed_count))
        // The plus button gets the activity so it can consult its state; the minus button only
        // gets the count field.
        tv_add.setOnClickListener(IncreaseClickListener(this,ed_count))
        tv_reduce.setOnClickListener(DecreaseClickListener(ed_count))
    }

    /**
     * Opens a numeric-only input prefilled with 1; on confirm, InputCountDialogListener receives
     * the dialog field and the popup's count field.
     */
    internal fun showQuantityDialog(ed_count: EditText) {
        val inputServer = EditText(this)
        inputServer.setInputType(InputType.TYPE_CLASS_NUMBER)
        inputServer.setText("1")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("修改购买数量").setView(inputServer)
        builder.setPositiveButton("确定", InputCountDialogListener(this,inputServer,ed_count)).show()
    }

    //将属性拼装为字符串
    private fun joinAttrIds(attrids: ArrayList<String?>): String {
        var idstr = ""
        val n = attrids.size
        for (i in 0..n - 1) {
            if (attrids[i] == null) {
                return ""
            }
            idstr += "_" + attrids[i]
        }
        if (idstr.length > 0) {
            idstr = idstr.substring(1)
        }
        return idstr
    }

    /**
     * strings[0] is the price and strings[1] the stock. The price goes through toFloat, so a
     * non-numeric value throws, while stock goes through NumberUtil.parseInt. For example,
     * ["12.5", "30"] sets price 12.5 and stock 30, and the stock text becomes the label followed
     * by 30 and the unit.
     */
    fun updatePriceStock(strings: Array<String>) {
        price = strings[0].toFloat()
        stock = NumberUtil.parseInt(strings[1])
        this.pv_price?.text = "￥  " + strings[0]
        this.tv_stock?.text = "库存" + strings[1] + priceUnit
    }

    /**
     * Returns null as soon as any group is unchosen; otherwise each topic is followed by one
     * space, so ["Red", "XL"] gives "Red XL " with a trailing space, and an empty list gives an
     * empty string.
     */
    private fun joinAttrTopics(atrrTopics: List<String?>): String? {
        val strb = StringBuffer()
        val n = atrrTopics.size
        for (i in 0..n - 1) {
            if (atrrTopics[i] == null) {
                return null
            }
            strb.append(atrrTopics[i] + " ")
        }
        return strb.toString()
    }


    //收藏附加动画
    fun animateCollect(view: View) {
        val animator = ValueAnimator.ofFloat(0f,1f)
        animator.setTarget(view)
        animator.setDuration(1000).start()
        animator.addUpdateListener(ScaleAlphaListener(view))
    }

    /**
     * Runs on the main thread for every AttrEvent. The prompt text is used only when the joined
     * topics count as blank and the product came with default-checked options; otherwise the
     * joined topics are shown, and they may be null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMain(event: AttrEvent) {
        val topics = this.joinAttrTopics(atrrTopics)
        if (CommonUtil.isBlank(topics) && hasCheckedAttr) {
            this.tv_selectattr!!.text = "请选择完整的商品属性"
        } else {
            this.tv_selectattr!!.text = topics
        }
    }

    /**
     * Redraws the popup's option list; it does nothing before the popup has been opened or after
     * onDestroy has cleared the adapter.
     */
    fun refreshAttrAdapter() {
        this.attrAdapter?.notifyDataSetChanged()
    }

    //分享
    internal fun shareProduct() {
        shareLayout!!.setCanShare(true)
        //设置分享内容
        shareLayout!!.setShareParams("http://shop.example/index.php/Mobile/Product/item/id/" + productId,productName,"","")
    }

}
