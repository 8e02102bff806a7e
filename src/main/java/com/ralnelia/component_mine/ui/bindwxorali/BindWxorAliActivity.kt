/*
 * Binds either an Alipay or a WeChat account, chosen by the "mType" extra, and reports on exit
 * whether an account is bound. The presenter is given this activity as its view, and the view
 * methods below are how the screen gets updated. For Alipay, loadAli runs AuthRunnable on a new
 * thread, and AuthResultHandler takes the result back on the main thread and calls
 * presenter.bindAli. For WeChat, BindClickListener sends a SendAuth request, and the reply code
 * arrives through EventBus as a WxBindEvent and goes to presenter.bindWx. After a bind, aliName or
 * wxName marks the screen bound and disables the button.
 */
package com.ralnelia.component_mine.ui.bindwxorali

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.nornevel.component_mine.R
import com.nornevel.component_mine.bean.RelnameBean
import com.nornevel.component_mine.bean.event.WxBindEvent
import com.nornevel.component_mine.ui.bindwxorali.BindWxorAliPresenter
import com.nornevel.component_mine.ui.bindwxorali.BindWxorAliView
import com.prinelio.base_code.base.ui.BaseActivity
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.bean.UserStorage
import com.prinelio.base_code.utils.CommonUtil
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/mine/BindWxorAliActivity")
class BindWxorAliActivity : BaseActivity(),BindWxorAliView {


    private var userInfoStorage: UserStorage?=null

    /**
     * Created in setupWebView, used by BindClickListener to send the WeChat request, and released
     * in onDestroy.
     */
    var wxApi: IWXAPI? = null
        private set

    //type=0 表示支付宝  type 等于1 表示微信
    var type: Int = 0
        private set

    private var userStorage: UserStorage?=null

    /**
     * Set once an account is found or newly bound, and never set back to false here. It disables
     * submit and becomes the isBind result.
     */
    private var bound=false

    var submitButton: QMUIRoundButton?=null
        private set

    var presenter: BindWxorAliPresenter?=null
        private set

    /**
     * The handler is built while the activity is constructed, so its no-arg Handler constructor
     * binds it to the main thread's Looper, and that is where the Alipay result is handled.
     */
    val handler: AuthResultHandler = AuthResultHandler(this)
    /**
     * These view lookups run on every access and are not cached.
     */
    private val ed_number get() = findViewById<TextView>(R.id.ed_number)
    private val qmui_submit get() = findViewById<TextView>(R.id.qmui_submit)
    private val tv_tipname get() = findViewById<TextView>(R.id.tv_tipname)
    private val img_paylog get() = findViewById<ImageView>(R.id.img_paylog)

    override fun initData() {
        super.initData()
        // Registration lets onEventMain receive WxBindEvent.
        EventBus.getDefault().register(this)
        presenter= BindWxorAliPresenter(context,this)
        userStorage=BaseApplication.getInstance().getUserStorage()
        // A missing extra falls back to 0, which shows the Alipay screen.
        type = extras.getInt("mType", 0)
        userInfoStorage=BaseApplication.getInstance().getUserStorage()
    }

    override fun getLayoutId(): Any {
        return R.layout.activity_bing
    }

    override fun initListener() {

        // The listener attaches only if initView has already found the button.
        if (submitButton != null) {
            submitButton?.setOnClickListener(BindClickListener(this))
        }

    }

    override fun loadAli(info: String) {
        // The SDK call must not block the UI thread, so the result returns through handler.
        val runnable = AuthRunnable(this, info)
        val thread = Thread(runnable)
        thread.start()
    }

    override fun initView() {

        submitButton = findViewById<QMUIRoundButton>(R.id.qmui_submit)

    }

    @SuppressLint("WrongViewCast")
    override fun getLoadingTargetView(): View? {
        return findViewById(R.id.fra_net)
    }

    override fun setupWebView() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        wxApi!!.registerApp("YOUR_WX_APP_ID")
        // A null bean only sets the label and icon for the type and leaves bound unchanged.
        reFreshUI(null)
        updateButtonState()


    }


    override fun loadData(bundle: Bundle?) {
        presenter?.start()
    }


    /**
     * Disabling submit once bound stops a second bind from being started.
     */
    private fun updateButtonState(){
        if (bound){
            submitButton?.isEnabled=false
        }else{
            submitButton?.isEnabled=true
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.stop()
        wxApi!!.unregisterApp()
        wxApi!!.detach()

    }

    override fun reLoad() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMain(event: WxBindEvent) {
        // This runs on the main thread. It hides the loading that BindClickListener showed before
        // the WeChat code goes to the presenter.
        hideLoading()
        presenter!!.bindWx(event.code)

    }

    override fun getTitleText(): String {
        return "绑定"
    }

    override fun getMenuId(): Int {
        return 0
    }

    /**
     * The account field is filled only when the bean has a non-blank id for the current type. For
     * example, with type 0 and a blank ali_userid only the Alipay label and icon are set, and
     * submit stays enabled. A type other than 0 or 1 changes only the button state.
     */
    override fun reFreshUI(bean: RelnameBean?) {

        if (type==0){

            if (bean!=null && !CommonUtil.isBlank(bean.ali_userid)){
                bound=true
                ed_number.setText(bean.ali_userid)
                qmui_submit.setText("已绑定支付宝")
            }

            tv_tipname.setText("支付宝账号")

            img_paylog.setImageResource(R.mipmap.alipaybag)
        }else if (type==1){

            if (bean!=null && !CommonUtil.isBlank(bean.weixinname)){
                bound=true
                ed_number.setText(bean.weixinname)
                qmui_submit.setText("已绑定微信")
            }

            tv_tipname.setText("微信账号")

            img_paylog.setImageResource(R.mipmap.wxbag)
        }

        updateButtonState()

    }

    /**
     * Marks the screen bound even when info is null.
     */
    override fun wxName(info:String?) {

        bound=true
        updateButtonState()
        ed_number.setText(info)
        qmui_submit.setText("已绑定微信")
    }

    override fun aliName(info: String?) {
        bound=true
        updateButtonState()
        ed_number.setText(info)
        qmui_submit.setText("已绑定支付宝")
    }

    /**
     * Every exit returns result code 100 with isBind as the text "true" or "false", not as a
     * boolean.
     */
    override fun finish() {

        val intent = Intent()
        intent.putExtra("isBind", bound.toString() + "")
        setResult(100, intent)
        super.finish()
    }




}
