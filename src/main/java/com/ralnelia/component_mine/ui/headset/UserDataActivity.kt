/*
 * Shows and edits the user's profile: avatar, account id, real name, phone and sex, plus rows that
 * open other screens through ARouter. initView looks up the views, and initListener wires each row
 * to a shared listener object or a lambda. initData creates the presenter, reads UserStorage,
 * registers with EventBus and fills the fields. Sex changes flow from the spinner through
 * SexSelectListener, which shares selectCount and presenter with this class, while reFreshUi sets
 * the spinner from the loaded UserInfo.
 */
package com.ralnelia.component_mine.ui.headset

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.nornevel.component_mine.R
import com.nornevel.component_mine.bean.UserInfo
import com.nornevel.component_mine.bean.event.NameEventBean
import com.nornevel.component_mine.bean.event.PhoneEventBean
import com.nornevel.component_mine.ui.headset.UserDataPresenter
import com.nornevel.component_mine.ui.headset.UserDataView
import com.example.jpushdemo.PushAliasHelper
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.bean.UserStorage
import com.prinelio.base_code.manager.ConfigManager
import com.prinelio.base_code.ui.UploadPicActivity
import com.prinelio.base_code.utils.AppInitializer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(
        path = "/mine/UserDataActivity",
        extras = 110110
)
class UserDataActivity : UploadPicActivity(), UserDataView {
    private var faceLayout: LinearLayout? = null
    private var nameLayout: LinearLayout? = null
    private var phoneTextView: TextView? = null
    private var changePhoneLayout: LinearLayout? = null
    private var logoutView: TextView? = null
    private var faceImage: ImageView? = null
    var sexSpinner: Spinner? = null
    private val sexOptions: Array<String> = arrayOf("未知", "男", "女")
    /**
     * Counts selection callbacks and is shared with SexSelectListener, which sends sex updates
     * only once the count exceeds 2.
     */
    var selectCount: Int = 0


    /**
     * Only the first picked image is used. An empty uriList returns early, and picList is assumed
     * to have an entry whenever uriList does.
     */
    override fun onUploadComplete(uriList: ArrayList<String>, picList: ArrayList<String>, translateIndex: Int) {
        if (uriList.size < 1) return
        imageUri = uriList[0]
        imagePath = picList[0]
        presenter!!.updateUserface(imagePath, imageUri, faceImage)
    }

    override fun getLayoutId(): Any {
        return R.layout.activity_info
    }

    /**
     * Every view field here is dereferenced with !!, so initView must have run first, or this
     * throws a NullPointerException.
     */
    override fun initListener() {
        faceLayout!!.setOnClickListener { startPick(1, 1, true) }
        nameLayout!!.setOnClickListener(UserNameClickListener)
        changePhoneLayout!!.setOnClickListener(PhoneClickListener)
        // Logout goes through UserStorage and clears ConfigManager, then opens /app/MainActivity
        // at page_index 0 and clears the push alias.
        logoutView!!.setOnClickListener {
            userStorage!!.logout()
            ConfigManager.getInstance().clear()
            ARouter.getInstance().build("/app/MainActivity").withInt("page_index", 0).navigation()
            PushAliasHelper().clearAlias(applicationContext)
        }
        findViewById<LinearLayout>(R.id.ll_shiName).setOnClickListener(RealNameClickListener)
        findViewById<LinearLayout>(R.id.ll_bindalipay).setOnClickListener(AlipayBindClickListener)
        findViewById<LinearLayout>(R.id.ll_bindWxPay).setOnClickListener(WxPayBindClickListener)
        findViewById<LinearLayout>(R.id.ll_bindback).setOnClickListener(BankCardClickListener)
        findViewById<LinearLayout>(R.id.ll_address).setOnClickListener(AddressClickListener)
        findViewById<LinearLayout>(R.id.ll_paypass).setOnClickListener(PayPassClickListener)
    }

    override fun initView() {
        faceLayout = findViewById<LinearLayout>(R.id.ll_user_face)
        faceImage = findViewById<ImageView>(R.id.im_user_face)
        nameLayout = findViewById<LinearLayout>(R.id.ll_your_name)
        changePhoneLayout = findViewById<LinearLayout>(R.id.ll_change_phone)
        phoneTextView = findViewById(R.id.tv_phone)
        logoutView = findViewById<TextView>(R.id.tv_loginout)
        sexSpinner = findViewById(R.id.sp_sex)

    }


    /**
     * presenter and userStorage are first set here, so loadData, the click handlers and
     * SexSelectListener depend on this running before them.
     */
    override fun initData() {
        presenter = UserDataPresenter(context, this)
        userStorage = BaseApplication.getInstance().userStorage
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // initData call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        AppInitializer.loadImage(userStorage!!.userFace, faceImage)
        // Positions 0, 1 and 2 of sexOptions are the codes that reFreshUi passes to setSelection
        // and that SexSelectListener sends to updateSex.
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, sexOptions)
        sexSpinner!!.adapter = adapter
        // If userStorage is null, the safe call yields null, and toString shows the text "null"
        // instead of throwing.
        findViewById<TextView>(R.id.tv_zhanghu).text = userStorage?.uid.toString()
        findViewById<TextView>(R.id.tv_name).text = userStorage?.user?.realname
        phoneTextView!!.text = userStorage?.user?.phone

        // The listener is attached after the adapter, so every callback position indexes
        // sexOptions.
        sexSpinner!!.onItemSelectedListener = SexSelectListener(this)

    }

    private var imageUri: String = ""
    private var imagePath: String = ""
    private var userStorage: UserStorage? = null
    var presenter: UserDataPresenter? = null

    override fun loadData(bundle: Bundle?) {
        presenter!!.loadUserInfo()
    }

    override fun getTitleText(): String {
        return "个人设置"
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun getMenuId(): Int {
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
        userStorage = null

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMain(eventBean: PhoneEventBean) {

        // The phone text is taken from the event's name field.
        phoneTextView!!.text = eventBean.name
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMain(eventBean: NameEventBean) {
        // The event's payload is ignored and the name is reread from userStorage, so storage must
        // already hold the new realname.
        findViewById<TextView>(R.id.tv_name).text = userStorage?.user?.realname
    }

    override fun reLoad() {
        loadData(null)
    }


    /**
     * bean.sex must be 0 to 2 to index sexOptions. This selection also passes through
     * SexSelectListener, or is counted for it when it changes nothing.
     */
    override fun reFreshUi(bean: UserInfo) {
        // Restoring the selection already shown fires no callback, so it is counted here.
        if (sexSpinner!!.selectedItemPosition == bean.sex) {
            selectCount++
        }
        sexSpinner!!.setSelection(bean.sex)
    }
}
