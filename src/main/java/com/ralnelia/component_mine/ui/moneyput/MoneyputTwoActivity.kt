/*
 * Second withdrawal step: it loads the withdrawable amount and tips, checks whether a payout
 * account is bound, and submits the withdrawal. initParams takes amount and payType from the route
 * extras. loadData then fetches the server amount and the user's account names into relName. After
 * that, refreshBankInfo sets bound and the icon, and refreshBindButton updates the bind row. The
 * bind row starts another screen with request code 200, and onActivityResult either reloads
 * everything (result 100) or stores the chosen bank card (result 200).
 */
package com.ralnelia.component_mine.ui.moneyput

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.nornevel.component_mine.R
import com.nornevel.component_mine.bean.MoneyPutBean
import com.nornevel.component_mine.bean.MyBankBean
import com.nornevel.component_mine.bean.RelnameBean
import com.nornevel.component_mine.bean.event.MoneyPutEvent
import com.prinelio.base_code.base.ui.BaseActivity
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.bean.BaseBean
import com.prinelio.base_code.bean.HttpResult
import com.prinelio.base_code.bean.UserStorage
import com.prinelio.base_code.http.HttpManager
import com.prinelio.base_code.utils.CommonUtil
import com.prinelio.base_code.utils.DialogUtils
import com.prinelio.base_code.widget.LoadingHelperView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import okhttp3.Request

import org.greenrobot.eventbus.EventBus

/**
 * 提现第二步
 */
@Route(path = "/mine/MoneyputTwoActivity")
class MoneyputTwoActivity:BaseActivity()
{

    /**
     * Withdrawable balance, taken first from the "amount" extra and then from the getCashtxt
     * response. The all button copies it into the input.
     */
    var amount:String="0"
    private var payType:Int=0//0:支付宝;1:微信;2:银行卡
    private var userStorage: UserStorage?=null
    /**
     * Only refreshBankInfo sets this, and only ever to true.
     */
    private var bound:Boolean=false//绑定否
    /**
     * Starts as a fresh bean rather than null, and is replaced by the UserInfo response.
     */
    private var relName: RelnameBean? =RelnameBean()
    /**
     * Set only from the bank card list result, so payType 2 stays unbound until a card is picked.
     */
    private var bankBean: MyBankBean? =null


    override fun init() {
        super.init()
        userStorage=BaseApplication.getInstance().userStorage
    }

    override fun loadData(bundle: Bundle?) {
        val params:HashMap<String,String> =HashMap()
        // Both requests below share this map; the uid becomes a string through concatenation.
        params["userid"]=""+BaseApplication.getInstance().userStorage.uid
        HttpManager.get("http://api.example/Api//User/getCashtxt",params,context,object : HttpManager.RequestCallback<HttpResult<MoneyPutBean>>()
        {
            override fun onStart() {
                showLoading("")
            }

            override fun onFinish() {
                hideLoading()
            }

            override fun onFailure(request: Request, e: Exception) {
                CommonUtil.showToast(e.message)
                // The retry reruns loadData, which repeats both requests.
                showError("",object :LoadingHelperView.OnClickReLoadListener{
                    override fun onClickReLoading() {
                        loadData(null)
                    }
                })
            }

            override fun onSuccess(response: HttpResult<MoneyPutBean>) {
                val bean=response.data
                // Overwrites amount; the tv_allmonet label set in initData is not rewritten here.
                amount=bean.amount
                val buf:StringBuffer= StringBuffer("")
                // Each tip gets a trailing newline, so topics "a" and "b" give "a\nb\n".
                for (text in bean.topic)
                {
                    buf.append(text+"\n")
                }
                findViewById<TextView>(R.id.tv_tip).text=buf.toString()
            }
        })
        // The bound Alipay and WeChat accounts, which the submit checks.
        HttpManager.get("http://api.example/Api/User/UserInfo",params,context,object : HttpManager.RequestCallback<HttpResult<RelnameBean>>()
        {
            override fun onSuccess(response: HttpResult<RelnameBean>) {
                // relName is replaced before the two refresh calls so that Alipay or WeChat
                // binding is judged on the fresh data.
                relName=response.data
                refreshBankInfo()
                refreshBindButton()
            }
        })
    }

    override fun getLayoutId(): Any = R.layout.activity_putmoney

    override fun getTitleText(): String = "提现"

    override fun getMenuId(): Int = 0

    override fun initListener() {
        findViewById<QMUIRoundButton>(R.id.qmui_submit).setOnClickListener {
            val ed_number:EditText=findViewById(R.id.ed_number)
            val mNumber:String=ed_number.text.toString()
            // Checks run in order: binding first, then a blank amount. The amount's size is not
            // checked here.
            if(!bound)//未绑定
            {
                CommonUtil.showToast("请绑定提现账户")
            }
            else
            {
                if(CommonUtil.isBlank(mNumber))
                {
                    CommonUtil.showToast("限制输入最低提现金额")
                }
                else//提现
                {
                    doWithdraw()
                }
            }
        }
        findViewById<LinearLayout>(R.id.ll_bind).setOnClickListener {

            // Alipay and WeChat open the same bind screen with isBind false and differ only in
            // mType. A bank card opens the card list instead. All three use request code 200,
            // which onActivityResult matches.
            if(payType==0)
            {
                ARouter.getInstance().build("/mine/BindWxorAliActivity").withInt("mType", payType).withBoolean("isBind",false).navigation(context,200)//支付宝
            }
            else if(payType==1)
            {
                ARouter.getInstance().build("/mine/BindWxorAliActivity").withInt("mType", payType).withBoolean("isBind",false).navigation(context,200)//微信
            }
            else if(payType==2)//选择银行卡
            {
                ARouter.getInstance().build("/mine/BankCardListActivity").withString("from", "MoneyputTwoActivity").navigation(context,200)
            }
        }
        findViewById<QMUIRoundButton>(R.id.qmui_all).setOnClickListener {
            // Fills the input with the whole withdrawable amount.
            findViewById<EditText>(R.id.ed_number).setText(""+amount)
        }
    }

    override fun initView() {
    }

    @SuppressLint("WrongViewCast")
    override fun getLoadingTargetView(): View? {
        return findViewById(R.id.fra_net)
    }

    override fun initData() {

        // Shows amount as held at this moment; the later value from getCashtxt does not update
        // this label.
        findViewById<TextView>(R.id.tv_allmonet).setText("可提现金额"+amount+"元")

        // Runs before UserInfo answers, so Alipay and WeChat are judged on the initial relName
        // until loadData's response refreshes them.
        refreshBankInfo()
        refreshBindButton()
    }

    override fun initParams() {
        // Defaults are amount "0" and payType 0 (Alipay) when the extras are missing.
        amount=extras.getString("amount","0")
        payType=extras.getInt("mType",0)
    }


    /**
     * 执行提现
     */
    private fun doWithdraw()
    {
        val params= HashMap<String,String>()
        // Relies on userStorage from init, so init must have run before a submit.
        params["userid"]=userStorage!!.uid.toString()+""
        params["usermoney"]=findViewById<EditText>(R.id.ed_number).text.toString()
        // Maps payType to the server's type code: 1 stays 1 for WeChat, 2 becomes 3 for a bank
        // card, and anything else becomes 2 for Alipay.
        if(payType==1)//微信
        {
            params["type"] = "1"
        }
        else if(payType==2)//银行卡
        {
            params["type"] = "3"
            // Reached with a non-null card only, since bound for payType 2 needs bankBean with a
            // positive id and payType does not change.
            params["bankid"]=bankBean?.id.toString()
        }
        else//默认支付宝
        {
            params["type"] = "2"
        }
        HttpManager.get("http://api.example/Api//User/withdraw",params,context,object :HttpManager.RequestCallback<HttpResult<BaseBean>>()
        {
            override fun onStart() {
                showLoading("")
            }

            override fun onFinish() {
                hideLoading()
            }

            override fun onFailure(request: Request, e: Exception) {
                CommonUtil.showToast(e.message)
            }

            override fun onSuccess(response: HttpResult<BaseBean>)
            {
                // The event goes out before the dialog, so EventBus subscribers hear of the
                // withdrawal at once. Confirming the dialog closes this screen.
                EventBus.getDefault().post(MoneyPutEvent())
                CommonUtil.showToast("正在处理")
                DialogUtils.showConfirmDialog(context, "提现", "正在处理提现，请耐心等待", "确定", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                        finish()
                    }
                })
            }
        })

    }

    /**
     * 刷新界面
     */
    private fun refreshBindButton()
    {
        // For a bank card the row always stays enabled, so another card can be chosen. The
        // tv_bandid placeholder set first is then overwritten with the card's bank name, or null
        // before a card is picked.
        if(payType==2)
        {
            findViewById<TextView>(R.id.tv_bandid).setText("选择账户")
            findViewById<LinearLayout>(R.id.ll_bind).isEnabled=true
            findViewById<TextView>(R.id.tv_gobind).setText("选择账户")
            findViewById<TextView>(R.id.tv_bandid).setText(bankBean?.bank)
        }
        else if(bound)
        {
            findViewById<TextView>(R.id.tv_gobind).setText("已绑定")
            findViewById<ImageView>(R.id.img_arr).visibility=View.GONE
            findViewById<LinearLayout>(R.id.ll_bind).isEnabled=false
        }
        else
        {
            findViewById<TextView>(R.id.tv_gobind).setText("去绑定")
            findViewById<ImageView>(R.id.img_arr).visibility=View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_bind).isEnabled=true
        }
    }
    /**
     * Decides bound for the current payType and sets the matching icon. Alipay needs a non-blank
     * ali_userid, WeChat a non-blank weixinname, and a bank card an id above zero.
     */
    private fun refreshBankInfo()
    {
        if(payType==0)//支付宝
        {

            if(!CommonUtil.isBlank(relName?.ali_userid))
            {
                bound=true
                // Shows ali_name, although the check above uses ali_userid.
                findViewById<TextView>(R.id.tv_bandid).setText(relName?.ali_name)
            }
            findViewById<ImageView>(R.id.img_paylog).setImageResource(R.mipmap.alipaybag)
        }
        else if(payType==1)//微信
        {
            if(!CommonUtil.isBlank(relName?.weixinname))
            {
                bound=true
                findViewById<TextView>(R.id.tv_bandid).setText(relName?.weixinname)
            }
            findViewById<ImageView>(R.id.img_paylog).setImageResource(R.mipmap.wxbag)
        }
        else if(payType==2)//银行卡
        {
            if(bankBean!=null)
            {
                // The !! is reached only after the null check above; an id of 0 or less leaves the
                // card unbound.
                if(bankBean?.id!!>0)
                {
                    bound=true
                }
            }
            findViewById<ImageView>(R.id.img_paylog).setImageResource(R.mipmap.bankbag)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // Result 100 comes from the bind screen. Only the string "true" in isBind triggers
        // loadData, which refetches relName and redraws the binding state.
        if (requestCode == 200 && resultCode == 100)
        {
            val isBind = data?.getStringExtra("isBind")
            if(!CommonUtil.isBlank(isBind))
            {
                if(isBind.equals("true"))//绑定成功，刷新界面
                {
                    loadData(null)
                }
            }
        }
        else if(requestCode==200 && resultCode==200)//银行卡
        {
            // Result 200 carries the chosen card as the Serializable "bean" extra. It is stored
            // and the state is refreshed without any network reload.
            val bundle:Bundle=data?.getExtras()!!
            bankBean=bundle.getSerializable("bean") as MyBankBean
            refreshBankInfo()
            refreshBindButton()
        }
    }
}
