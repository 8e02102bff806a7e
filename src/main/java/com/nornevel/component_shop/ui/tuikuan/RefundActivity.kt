/*
 * Collects a refund reason and an optional photo for one order, then sends them to the refund
 * endpoint. initParams reads the order id and sn from the launching intent. initView binds the
 * reason field, photo view and submit button, and initListener gives the last two listener objects
 * that call back into pickPicture and submitRefund. onUploadComplete keeps the uploaded path to
 * send and shows the local one. RefundRequestCallback then drives loading and closes the screen on
 * success.
 */
package com.nornevel.component_shop.ui.tuikuan

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.nornevel.component_shop.R
import com.prinelio.base_code.http.HttpManager
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.ui.UploadPicActivity
import com.prinelio.base_code.utils.AppInitializer
import com.prinelio.base_code.utils.CommonUtil

/**
 * 申请退款
 */
@Route(path = "/shop/RefundActivity")
public class RefundActivity : UploadPicActivity() {
    private var editText: EditText? = null
    private var imageView: ImageView? = null
    private var textView: TextView? = null

    internal var orderId = 0  // 订单ID
    private var sn: String? = null  // 订单号

    private var pic = ""  //上传完后的图片路径
    private var picurl = ""  // 显示的图片路径

    override fun initParams() {
        // Defaults to -1 when the extra is absent; the value is only read by RefundRequestCallback
        // for the success event.
        orderId = intent.getIntExtra("orderId", -1)
        // Can be null if the extra is missing, and submitRefund's sn!! would then throw at submit
        // time.
        sn = intent.getStringExtra("sn")
    }

    override fun getLayoutId(): Any = R.layout.activity_refund

    override fun initView() {
        editText = findViewById<EditText>(R.id.et_msg)
        imageView = findViewById<ImageView>(R.id.iv_photo)
        textView = findViewById<TextView>(R.id.tv_submit)
    }

    override fun initListener() {
        // Relies on initView having bound the views first, since the !! throws on a null view.
        imageView!!.setOnClickListener(RefundPhotoClickListener(this))
        textView!!.setOnClickListener(RefundSubmitClickListener(this))
    }


    @SuppressLint("WrongViewCast")
    override fun getLoadingTargetView(): View? {
        return findViewById<View>(R.id.ll_net)
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }


    override fun getTitleText() = "退款"

    /** Picks the refund photo: startPick is protected, so the photo listener comes through here. */
    internal fun pickPicture(count: Int, type: Int, crop: Boolean) {
        startPick(count, type, crop)
    }

    override fun getMenuId() = 0

    override fun onUploadComplete(photos: ArrayList<String>?, urls: ArrayList<String>?, status: Int) {
        // A null photos list throws here. An empty one returns early and keeps any earlier pic and
        // picurl.
        if (photos!!.size < 1) return
        // Each pass overwrites both fields, so only the last photo/url pair survives; the photo
        // listener asks for one picture, so normally there is one pair. urls must be at least as
        // long as photos.
        for (i in photos.indices) {
            picurl = photos[i]
            pic = urls!![i]
        }
        AppInitializer.loadImage(picurl, imageView)
    }

    internal fun submitRefund() {
        // A blank reason stops here with a toast, before any request is built.
        if (CommonUtil.isBlank(editText!!.text.toString())) {
            CommonUtil.showToast("退款理由不能为空")
            return
        }
        val map = HashMap<String, String>()
        map["sn"] = sn!!
        map["userid"] = "" + BaseApplication.getInstance().userStorage.uid
        map["reason"] = editText!!.text.toString()
        // Stays an empty string when no photo was uploaded, so the pic parameter is still sent.
        map["pic"] = "" + pic
        // Sent as a GET with the map as parameters; the callback holds this activity so it can
        // toggle loading and finish it.
        HttpManager.get("http://api.example/Api/User/refund", map, requestTag, RefundRequestCallback(this@RefundActivity))
    }
}
