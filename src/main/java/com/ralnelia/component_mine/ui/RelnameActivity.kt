/*
 * Drives the real-name verification screen: loadData asks the presenter for saved auth info, and
 * refreshUi either shows that info read-only or unlocks the form. Click listeners call
 * pickPicture, and when an upload finishes, onUploadComplete keeps the first picture for the front
 * or back slot, fills frontPics or backPics, and binds a preview listener. SubmitAuthClickListener
 * later reads the form fields together with frontPic and backPic. The presenter is null until
 * initData creates it and is detached in onDestroy.
 */
package com.ralnelia.component_mine.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.nornevel.component_mine.R
import com.nornevel.component_mine.bean.RelnameAuthBean
import com.nornevel.component_mine.bean.SFZBean
import com.nornevel.component_mine.ui.relname.RelnamePresenter
import com.nornevel.component_mine.ui.relname.RelnameView
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.bean.UserStorage
import com.prinelio.base_code.ui.UploadPicActivity
import com.prinelio.base_code.utils.ImageLoadUtil
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

@Route(path = "/mine/RelnameActivity")
class RelnameActivity : UploadPicActivity(), RelnameView {
    /**
     * Stays empty until a type 2 upload completes; it is passed to checkAuthInfo and joined with
     * frontPic on submit.
     */
    internal var backPic = ""
    internal var frontPic = ""
    internal var presenter: RelnamePresenter? = null
    /**
     * Null until a type 1 upload, then a one-entry list that the front preview viewer opens.
     */
    internal var frontPics: ArrayList<String>? = null
    internal var backPics: ArrayList<String>? = null
    private var frontUri = ""
    private var backUri = ""
    private var userStorage: UserStorage? = null

    // Protected members of the base class, exposed to the click listeners
    internal fun hostActivity(): Activity = context

    internal fun hostContext(): Context = context

    /**
     * Exposes the base class startPick to the listeners in this package; the type values 1, 2 and
     * 3 that they pass match the picType branches in onUploadComplete.
     */
    internal fun pickPicture(count: Int, type: Int, crop: Boolean) {
        startPick(count, type, crop)
    }

    override fun initData() {
        super.initData()
        presenter = RelnamePresenter(context, this)
        userStorage = BaseApplication.getInstance().userStorage
    }

    override fun getLayoutId(): Any {
        return R.layout.activity_realname
    }

    /**
     * The preview listeners on the two image views are not bound here; onUploadComplete or
     * refreshUi adds them later.
     */
    override fun initListener() {
        findViewById<QMUIRoundButton>(R.id.qmui_z).setOnClickListener(FrontPhotoClickListener(this))
        findViewById<QMUIRoundButton>(R.id.qmui_f).setOnClickListener(BackPhotoClickListener(this))
        findViewById<QMUIRoundButton>(R.id.tv_buy).setOnClickListener(SubmitAuthClickListener(this))//点击提交
        findViewById<TextView>(R.id.tv_xieyi).setOnClickListener(AgreementClickListener(this))//认证协议
        findViewById<ImageView>(R.id.im_camera).setOnClickListener(CameraClickListener(this))//点击拍照
    }

    /**
     * Only the first entry of each list is used, so pic_list needs at least one entry whenever
     * uri_list does. For example, a type 1 result with uri_list [u] and pic_list [p] sets frontPic
     * to p, frontPics to [p], and shows u on the front image. An empty uri_list returns without
     * changing anything.
     */
    override fun onUploadComplete(uri_list: ArrayList<String>, pic_list: ArrayList<String>, picType: Int) {
        if (uri_list.size < 1) {
            return
        }
        if (picType == 1) {
            frontPics = arrayListOf(pic_list[0])
            frontUri = uri_list[0]
            frontPic = pic_list[0]
            ImageLoadUtil.loadLocal(uri_list[0], findViewById<ImageView>(R.id.img_z))
            findViewById<ImageView>(R.id.img_z).setOnClickListener(FrontPhotoPreviewListener(this))
        } else if (picType == 2) {
            backPics = arrayListOf(pic_list[0])
            backUri = uri_list[0]
            backPic = pic_list[0]
            ImageLoadUtil.loadLocal(uri_list[0], findViewById<ImageView>(R.id.img_f))
            findViewById<ImageView>(R.id.img_f).setOnClickListener(BackPhotoPreviewListener(this))
        } else if (picType == 3) {
            // The camera result only replaces backUri, and backPic, backPics and the back image
            // stay as they were.
            backUri = uri_list[0]
        }
    }

    override fun getMenuId(): Int {
        return 0
    }

    @SuppressLint("WrongViewCast")
    override fun getLoadingTargetView(): View? {
        return findViewById(R.id.fra_net)
    }

    override fun getTitleText(): String {
        return "实名认证"
    }

    override fun reLoad() {

    }

    /**
     * Starts the auth info load through the presenter, with the optional call doing nothing while
     * presenter is null.
     */
    override fun loadData(bundle: Bundle?) {
        presenter?.loadAuthInfo()

    }

    /**
     * Locks every input first and unlocks them only when isauth is neither 1 nor 2. States 1 and 2
     * fill the fields and load idcardpic entries 0 and 1, so idcardpic needs two entries there,
     * and the preview listeners bound at the top open that saved list instead of the upload lists.
     */
    override fun refreshUi(bean: RelnameAuthBean) {
        findViewById<ImageView>(R.id.img_z).setOnClickListener(FrontPicViewListener(this, bean))
        findViewById<ImageView>(R.id.img_f).setOnClickListener(BackPicViewListener(this, bean))
        val btSubmit = findViewById<QMUIRoundButton>(R.id.tv_buy)
        btSubmit.isEnabled = false
        findViewById<QMUIRoundButton>(R.id.qmui_z).isEnabled = false
        findViewById<QMUIRoundButton>(R.id.qmui_f).isEnabled = false
        findViewById<CheckBox>(R.id.check_view).isChecked = true
        val mImCamera = findViewById<ImageView>(R.id.im_camera)
        mImCamera.isEnabled = false
        val edIdcard = findViewById<EditText>(R.id.ed_idcard)
        edIdcard.isEnabled = false
        val edName = findViewById<EditText>(R.id.ed_name)
        edName.isEnabled = false
        // State 1 and state 2 show the same data and differ only in the button label.
        if (bean.isauth == 1) {
            edName.setText(bean.realname)
            edIdcard.setText(bean.idcard)
            ImageLoadUtil.load(bean.idcardpic?.get(0), findViewById<ImageView>(R.id.img_z))
            ImageLoadUtil.load(bean.idcardpic?.get(1), findViewById<ImageView>(R.id.img_f))
            btSubmit.setText("已认证")
        } else if (bean.isauth == 2) {
            edName.setText(bean.realname)
            edIdcard.setText(bean.idcard)
            ImageLoadUtil.load(bean.idcardpic?.get(0), findViewById<ImageView>(R.id.img_z))
            ImageLoadUtil.load(bean.idcardpic?.get(1), findViewById<ImageView>(R.id.img_f))
            btSubmit.setText("审核中")
        } else {
            btSubmit.isEnabled = true
            findViewById<QMUIRoundButton>(R.id.qmui_z).isEnabled = true
            findViewById<QMUIRoundButton>(R.id.qmui_f).isEnabled = true
            findViewById<CheckBox>(R.id.check_view).isChecked = false
            mImCamera.isEnabled = true
            edIdcard.isEnabled = true
            edName.isEnabled = true
        }

    }

    override fun onLoadFailed() {

    }

    override fun hideLoading() {

    }


    /**
     * Fills the id number and name fields from the parsed bean; a null sfzBean throws at the
     * non-null assertion.
     */
    override fun setSFZString(sfzBean: SFZBean?) {

        findViewById<EditText>(R.id.ed_idcard).setText(sfzBean!!.num)
        findViewById<EditText>(R.id.ed_name).setText(sfzBean.name)


    }

    /**
     * Detaches after the base teardown, and does nothing if initData never created a presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.detach()
    }


}
