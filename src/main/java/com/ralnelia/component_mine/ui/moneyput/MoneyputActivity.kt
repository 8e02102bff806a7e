/*
 * First withdrawal step. It reads the withdrawable amount from the launch extras and gives it to
 * one click listener per payment row. Each listener forwards the amount and its own payment type
 * to MoneyputTwoActivity. Listeners attach only to rows that initView has already found, because
 * the null-safe calls skip unset rows.
 */
package com.ralnelia.component_mine.ui.moneyput

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.nornevel.component_mine.R
import com.nornevel.component_mine.bean.event.MoneyChage
import com.prinelio.base_code.base.ui.BaseActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 提现界面第一步
 */
@Route(path = "/mine/MoneyputActivity")
class MoneyputActivity:BaseActivity()
{
    private var aliLayout:RelativeLayout?=null
    private var wxLayout:RelativeLayout?=null
    private var bankLayout:RelativeLayout?=null
    /**
     * Readable from outside so the listeners can forward it, but settable only here. It stays "0"
     * when the extra is missing.
     */
    var amount:String="0"
        private set

    override fun loadData(bundle: Bundle?)
    {
    }

    override fun getLayoutId(): Any = R.layout.activity_put

    /**
     * The title comes from the "title" extra and is empty when that extra is absent.
     */
    override fun getTitleText(): String = extras.getString("title","")

    override fun getMenuId(): Int = 0

    override fun initListener() {
        aliLayout?.setOnClickListener(AliPayClickListener(this))
        wxLayout?.setOnClickListener(WxPayClickListener(this))
        bankLayout?.setOnClickListener(BankPayClickListener(this))
    }

    override fun initView() {
        aliLayout=findViewById<RelativeLayout>(R.id.re_ali)
        wxLayout=findViewById<RelativeLayout>(R.id.re_wx)
        bankLayout=findViewById<RelativeLayout>(R.id.re_bank)
    }

    override fun getLoadingTargetView(): View? = null


    override fun initData() {
        // Registration is needed because the class declares a @Subscribe method for MoneyChage,
        // whose body does nothing.
        EventBus.getDefault().register(this)
        // With Alipay and WeChat hidden, the bank row is the only option this screen offers.
        aliLayout?.visibility=View.GONE
        wxLayout?.visibility=View.GONE
    }

    override fun initParams()
    {
        amount=extras.getString("amount","0")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMain(event: MoneyChage)
    {

    }
}
