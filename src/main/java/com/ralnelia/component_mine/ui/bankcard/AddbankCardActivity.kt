/*
 * Lets the user add a bank card. On load it fetches the banks the user can pick from, fills a
 * spinner with each bank's topic and keeps the chosen name in bankName. On submit it checks the
 * name and card number, asks the user to confirm the selected bank, then sends the user id, real
 * name, bank name and card number. When the reply's success flag is 1 it posts ReFreshBankList on
 * the EventBus and closes. bankName is shared state: the list load and spinner picks write it, and
 * the confirm dialog and the submit request read it.
 */
package com.ralnelia.component_mine.ui.bankcard

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.nornevel.component_mine.R
import com.nornevel.component_mine.bean.BankListBean
import com.nornevel.component_mine.bean.MyBankBean
import com.nornevel.component_mine.bean.event.ReFreshBankList
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.bean.HttpResult
import com.prinelio.base_code.http.HttpManager
import com.prinelio.base_code.ui.UploadPicActivity
import com.prinelio.base_code.utils.CommonUtil
import com.prinelio.base_code.utils.DialogUtils
import okhttp3.Request
import org.greenrobot.eventbus.EventBus

@Route(path = "/mine/AddbankCardActivity")
class AddbankCardActivity : UploadPicActivity() {
    /**
     * Starts empty. It takes the first bank's topic when the list arrives and is then replaced on
     * each spinner pick. It is submitted unchanged, so it stays empty if the list request fails or
     * returns no banks.
     */
    var bankName: String = ""

    override fun setupWebView() {
    }

    override fun getLayoutId(): Any? {
        return R.layout.activity_addbankcard
    }

    override fun initListener() {
        // The request goes out only after the input passes checkInput and the user confirms in the
        // dialog.
        qmui_submit.setOnClickListener {
            if (checkInput()) {
                DialogUtils.showConfirmDialog(context, "提示", "请核对该卡号是否属于“$bankName”？", "确定"
                ) { _, _ -> submitBankCard() }
            }
        }

        im_camera.setOnClickListener {
            startPickWithOptions(1, 1, false, false)
        }
    }

    override fun initView() {
        // The spinner must be found here before populateSpinner runs. The null-safe calls there
        // skip adapter setup without any error if the view is missing.
        spinner = findViewById(R.id.sp_blank)
    }

    @SuppressLint("WrongViewCast")
    override fun getLoadingTargetView(): View? {
        return findViewById(R.id.fra_net)
    }

    override fun loadData(bundle: Bundle?) {
        loadBankList()
    }


    /**
     * 校验输入的姓名和卡号
     */
    private fun checkInput(): Boolean {
        if (CommonUtil.isBlank(ed_name.text.toString())) {
            CommonUtil.showToast("名字不能为空")
            return false
        }

        // Only the length is checked. For example, 14 characters are rejected and 16 pass,
        // whatever the characters are.
        if (ed_card.text.toString().length < 15) {
            CommonUtil.showToast("请输入正确的银行储蓄卡格式")
            return false
        }

        return true
    }

    override fun onUploadComplete(paths: java.util.ArrayList<String>?, urls: java.util.ArrayList<String>?, index: Int) {}

    /**
     * 获取可选的银行列表
     */
    private fun loadBankList() {
        val map = HashMap<String, String>()
        // The current user's id is the only request parameter.
        map["userid"] = BaseApplication.getInstance().userStorage.uid.toString()

        HttpManager.get("https://api.example/Api//User/bankList", map, context, object : HttpManager.RequestCallback<HttpResult<ArrayList<BankListBean>>>() {

            override fun onStart() {
                showLoading("")
            }

            override fun onFinish() {
                hideLoading()
            }

            override fun onFailure(request: Request, e: Exception) {
                CommonUtil.showToast(e.message)
                // Retrying calls loadData, which runs loadBankList again with the same parameters.
                showError("") {
                    this@AddbankCardActivity.loadData(null)
                }
            }

            override fun onSuccess(response: HttpResult<ArrayList<BankListBean>>) {
                // On a null or empty list the spinner stays unfilled and bankName keeps its
                // previous value.
                if (response.data != null && response.data.size > 0) {
                    // Pre-selects the first bank, which matches the spinner's default position 0
                    // before any pick is made.
                    bankName = response.data[0].topic
                    populateSpinner(response.data)
                }
            }
        })

    }


    private fun submitBankCard() {
        val map = HashMap<String, String>()
        map["userid"] = BaseApplication.getInstance().userStorage.uid.toString()
        map["realname"] = ed_name.text.toString()
        map["bankname"] = bankName
        map["bankcard"] = ed_card.text.toString()
        HttpManager.get("https://api.example/Api//User/addBank", map, context, object : HttpManager.RequestCallback<HttpResult<MyBankBean>>() {

            override fun onStart() {
                showLoading("")
            }

            override fun onFinish() {
                hideLoading()
            }

            override fun onFailure(request: Request, e: Exception) {
                CommonUtil.showToast(e.message)

            }

            override fun onError(code: Int, msg: String) {
                super.onError(code, msg)
            }

            override fun onSuccess(response: HttpResult<MyBankBean>) {
                // Only a flag of 1 refreshes and closes. Any other value leaves the screen open,
                // and this callback shows no message.
                if (response.success == 1) {
                    // BankCardListActivity's onEventMain receives this event and reloads its card
                    // list.
                    EventBus.getDefault().post(ReFreshBankList())
                    finish()
                }
            }
        })
    }

    private var spinner: Spinner? = null
    private val qmui_submit get() = findViewById<View>(R.id.qmui_submit)
    private val im_camera get() = findViewById<View>(R.id.im_camera)
    private val ed_name get() = findViewById<EditText>(R.id.ed_name)
    private val ed_card get() = findViewById<EditText>(R.id.ed_card)

    private fun populateSpinner(data: java.util.ArrayList<BankListBean>) {
        // Topics keep the order of data, so spinner position pos maps directly to topicList[pos].
        val topicList = java.util.ArrayList<String>()
        for (i in data) {
            topicList.add(i.topic)
        }

        val adapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, topicList)
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_multiple_choice)
        spinner?.adapter = adapter
        spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                // The view is null until the spinner has been laid out; simple_spinner_item's root
                // view is a TextView.
                (view as TextView?)?.textSize = 13f
                bankName = "" + topicList[pos]
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    override fun getMenuId(): Int {
        return 0
    }

    override fun getTitleText(): String? {
        return "添加银行卡"
    }

    fun getBgColor(): Int {
        return 0
    }
}
