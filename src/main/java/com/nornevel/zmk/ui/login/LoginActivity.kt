/*
 * Login screen that wires its views to listener classes and hands login work to a LoginPresenter
 * created in initPresenter and released in onDestroy. The account and password fields are
 * prefilled from TokenStore when the remember flag is set. The LoginView callback returnLogin
 * saves or clears them before routing to the main screen. The listeners reach into the activity
 * through its internal members, so those must stay visible to this package.
 */
package com.nornevel.zmk.ui.login

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.nornevel.zmk.R
import com.prinelio.base_code.base.ui.BaseActivity
import com.prinelio.base_code.bean.WXLoginEvent
import com.prinelio.base_code.utils.TokenStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/LoginActivity")
class LoginActivity : BaseActivity(), View.OnClickListener, LoginView {

    /**
     * Gates onEventMain: a WXLoginEvent is passed to the presenter only while this is true. It is
     * cleared after one use, so a repeated event is ignored.
     */
    private var loginPending = false
    internal var passwordVisible = false
    internal var presenter: LoginPresenter? = null

    // Gives the listener classes access to the base class's protected context
    internal val activityContext: Context?
        get() = context

    val tabCount: Int
        get() = 0

    override fun initPresenter() {
        super.initPresenter()
        presenter = LoginPresenter(context, this)
    }

    override fun getMenuId(): Int = titleRes

    val titleRes: Int
        get() = 0

    override fun getLayoutId(): Any = R.layout.activity_login

    override fun loadData(savedInstanceState: Bundle?) {}

    override fun onClick(v: View) {}

    override fun initListener() {
        findViewById<View>(R.id.img_lookpass).setOnClickListener(PasswordVisibilityListener(this))
        findViewById<View>(R.id.tv_register).setOnClickListener(RegisterClickListener)
        findViewById<View>(R.id.bt_login).setOnClickListener(LoginClickListener(this))
        findViewById<View>(R.id.tv_resetpass).setOnClickListener(ForgetPasswordClickListener)
    }

    override fun getLoadingTargetView(): View? = null

    val backView: View?
        @SuppressLint("WrongViewCast")
        get() = findViewById(R.id.img_back)

    override fun initData() {}

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun getTitleText(): String? {
        return null
    }

    override fun initView() {
        rootView.fitsSystemWindows = false
        EventBus.getDefault().register(this)
        if (TokenStore.isRememberPassword(context)) {
            findViewById<CheckBox>(R.id.ck_repass).isChecked = true
            findViewById<EditText>(R.id.button2).setText(TokenStore.getAccount(context))
            findViewById<EditText>(R.id.button3).setText(TokenStore.getPassword(context))
        } else
            findViewById<CheckBox>(R.id.ck_repass).isChecked = false

        // Attached only after the restore above, so setting isChecked there does not fire
        // RememberPasswordListener and write the flag back to TokenStore.
        findViewById<CheckBox>(R.id.ck_repass).setOnCheckedChangeListener(RememberPasswordListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.release()
    }

    /**
     * Uses the remember flag as it stands now, which RememberPasswordListener updates on each
     * toggle. Unticking the box before login therefore overwrites both stored values instead of
     * saving the typed ones.
     */
    override fun returnLogin() {
        if (TokenStore.isRememberPassword(context)) {
            TokenStore.saveAccount(context, findViewById<EditText>(R.id.button2).text.toString())
            TokenStore.savePassword(context, findViewById<EditText>(R.id.button3).text.toString())
        } else {
            TokenStore.saveAccount(context, "")
            TokenStore.savePassword(context, "")
        }
        ARouter.getInstance().build("/app/MainActivity").navigation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMain(wxLoginEvent: WXLoginEvent) {
        // Loading is hidden for every event, even one that is ignored because no login is pending.
        hideLoading()
        if (loginPending) {
            presenter!!.wxLogin(wxLoginEvent.code)
            loginPending = false
        }


    }
}
