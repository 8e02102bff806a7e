/*
 * Resets a forgotten password in two steps: it requests a verification code for the entered phone,
 * then posts the new password with that code. The listeners wired in initListener validate input
 * and call requestVerifCode or resetPass, and their callbacks drive loading, the countdown and
 * navigation to login. initData creates the TimerUtil that VerifCodeCallback later starts. It also
 * restores any countdown so the code button stays disabled while one is still running. onDestroy
 * cancels pending requests by tag.
 */
package com.nornevel.zmk.ui.forgetpass

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.nornevel.zmk.R
import com.prinelio.base_code.http.HttpManager
import com.prinelio.base_code.base.ui.BaseActivity
import com.prinelio.base_code.utils.CommonUtil
import com.prinelio.base_code.utils.PasswordUtils
import com.prinelio.base_code.utils.TimerUtil
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

@Route(path = "/app/ForgetPassActivity")
public class ForgetPassActivity : BaseActivity() {

    /**
     * Readable from outside so VerifCodeCallback can start the countdown, but only this class
     * assigns it; it stays null until initData runs.
     */
    public var timerUtil: TimerUtil? =null
        private set


    override fun getLayoutId(): Any = R.layout.activity_forget

    override fun initView() {
    }

    override fun initListener() {
        findViewById<QMUIRoundButton>(R.id.bt_code).setOnClickListener(RequestCodeClickListener(this))
        findViewById<QMUIRoundButton>(R.id.bt_reset_pass).setOnClickListener(ResetPassClickListener(this))
    }

    @SuppressLint("WrongViewCast")
    override fun getLoadingTargetView(): View? {
        return findViewById(R.id.fra_net)
    }

    override fun initData() {
        timerUtil = TimerUtil(this)
        timerUtil?.setButton(findViewById(R.id.bt_code))
        timerUtil?.restoreCountdown()
        // After restoring, a countdown still in progress leaves the code button selected and
        // disabled; otherwise it is reset to unselected and enabled.
        if (timerUtil!!.running) {
            findViewById<QMUIRoundButton>(R.id.bt_code).isSelected = true
            findViewById<QMUIRoundButton>(R.id.bt_code).isEnabled = false
        } else {
            findViewById<QMUIRoundButton>(R.id.bt_code).isSelected = false
            findViewById<QMUIRoundButton>(R.id.bt_code).isEnabled = true
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }

    override fun getTitleText(): String? = "忘记密码"

    override fun getMenuId() = 0

    override fun onDestroy() {
        super.onDestroy()
        // Cancels anything still pending under these two tags once the base teardown has run.
        HttpManager.getInstance().cancel("getPassVerifCode")
        HttpManager.getInstance().cancel("ResetPass")
    }

    /**
     * Checks phone, code, new password and confirmation in that order with blank tests and an
     * equality test. The first failing field gets its toast and returns false, so later fields are
     * not checked.
     */
    public fun checkInput(): Boolean {
        if (CommonUtil.isBlank(findViewById<EditText>(R.id.ed_phone).text.toString())) {
            CommonUtil.showToast("请输入正确的手机号码")
            return false
        }

        if (CommonUtil.isBlank(findViewById<EditText>(R.id.ed_code).text.toString())) {
            CommonUtil.showToast("请输入正确的验证码")
            return false
        }

        if (CommonUtil.isBlank(findViewById<EditText>(R.id.ed_newpass).text.toString())) {
            CommonUtil.showToast("密码长度不能小于6位数")
            return false
        }

        // Plain string equality, so "abc" and "abc " count as different passwords.
        if (findViewById<EditText>(R.id.ed_newpass).text.toString() != findViewById<EditText>(R.id.ed_affirm).text.toString()) {
            CommonUtil.showToast("两次密码不相同，请重新输入")
            return false
        }

        return true
    }

    public fun requestVerifCode() {
        val map = HashMap<String, String>()
        // The phone is read when the request is made, so it reflects the field at tap time.
        map["phone"] = findViewById<EditText>(R.id.ed_phone).text.toString()
        HttpManager.get("http://api.example/Api/Login/getPassVerifCode", map, requestTag, VerifCodeCallback(this@ForgetPassActivity))
    }

    public fun resetPass(pass: String) {
        val map = HashMap<String, String>()
        map["phone"] = findViewById<EditText>(R.id.ed_phone).text.toString()
        // Only the password goes through PasswordUtils.encrypt; phone and code are sent as typed.
        map["pass"] = PasswordUtils.encrypt(pass)
        map["code"] = findViewById<EditText>(R.id.ed_code).text.toString()

        // Posted over https; ResetPassCallback handles loading, errors and the move to login.
        HttpManager.post("https://api.example/Api/Login/ResetPass", map, requestTag, ResetPassCallback(this@ForgetPassActivity))
    }
}
