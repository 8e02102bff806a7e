/*
 * Screen for adding a new shipping address or editing an existing one, the mode being chosen by
 * whether a "position" extra was passed. initParams reads the same keys AddressActivity puts in
 * its bundle, defaulting position and id to -1 when absent, and initView looks up the form views.
 * setupWebView then fills the form for edit mode or shows the default toggle for add mode, and
 * hands this activity to each click listener. The presenter's results come back through
 * refreshAddress and refreshChecked, while getPosition and getId expose the passed values through
 * AddressEditView.
 */
package com.nornevel.component_shop.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.nornevel.component_shop.R
import com.nornevel.component_shop.ui.addressedit.AddressEditPresenter
import com.nornevel.component_shop.ui.addressedit.AddressEditView
import com.prinelio.base_code.base.ui.BaseActivity
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.bean.UserStorage

/**
 *  新增/编辑收货地址页面
 */
@Route(path = "/shop/AddressEditActivity")
class AddressEditActivity : BaseActivity(), AddressEditView {

    private var name: String? = null
    private var phone: String? = null
    private var pname: String? = null
    private var cname: String? = null
    private var rname: String? = null
    /**
     * Stays -1 in add mode; any other value is the row index in the address list being edited.
     */
    private var position = 0
    private var address: String? = null
    private var id: Int = 0
    private var userStorage: UserStorage? = null

    internal var presenter: AddressEditPresenter? = null

    internal var etName: EditText? = null
    internal var etPhone: EditText? = null
    internal var llAddress: LinearLayout? = null
    private var tvAddress: TextView? = null
    internal var etAddress: EditText? = null
    private var tvDelete: TextView? = null
    private var llDefault: LinearLayout? = null
    private var ivChecked: ImageView? = null

    /**
     * 初始化业务层对象
     */
    override fun initPresenter() {
        super.initPresenter()
        //业务层对象初始化
        presenter = AddressEditPresenter(context, this)
        userStorage = BaseApplication.getInstance().userStorage
    }

    override fun initParams() {
        name = intent.getStringExtra("name")
        phone = intent.getStringExtra("phone")
        pname = intent.getStringExtra("pname")
        cname = intent.getStringExtra("cname")
        rname = intent.getStringExtra("rname")
        address = intent.getStringExtra("address")
        // The -1 default is the add-mode signal tested in setupWebView.
        position = intent.getIntExtra("position", -1)
        id = intent.getIntExtra("id", -1)
    }

    /**
     * 标题文本
     */
    override fun getTitleText(): String {
        return "编辑收货地址"
    }

    /**
     * 右侧图形按钮
     */
    override fun getMenuId(): Int {
        return 0
    }

    /**
     * 获取内容页view[用于显示空数据]
     */
    override fun getLoadingTargetView(): View? {
        return null
    }

    /**
     * 设置页面layout
     */
    override fun getLayoutId(): Any {
        return R.layout.activity_address_edit
    }

    /**
     * 初始化页面view
     */
    override fun initView() {
        etName = findViewById<EditText>(R.id.et_name)
        etPhone = findViewById<EditText>(R.id.et_phone)
        llAddress = findViewById<LinearLayout>(R.id.ll_address)
        tvAddress = findViewById<TextView>(R.id.tv_address)
        etAddress = findViewById<EditText>(R.id.et_address)
        tvDelete = findViewById<TextView>(R.id.tv_delete)
        llDefault = findViewById<LinearLayout>(R.id.ll_default)
        ivChecked = findViewById<ImageView>(R.id.iv_checked)
    }

    /**
     * 设置listener
     */
    override fun initListener() {

    }

    /**
     * 加载数据
     */
    override fun loadData(bundle: Bundle?) {

    }

    /**
     * Dereferences views and the presenter with !!, so initView and initPresenter must have run
     * before this.
     */
    override fun setupWebView() {
        // The more icon is hidden in both modes.
        imMore.visibility = View.GONE
        if (position != -1) {
            //编辑
            tvTitle!!.text = "编辑收货地址"
            tvRight.text = "保存"
            imMore.visibility = View.GONE
            etName!!.setText(name)
            etPhone!!.setText(phone)
            // Parts are joined with no separator, and a missing part shows as the text "null"
            // because nullable strings are concatenated.
            val addr = pname + cname + rname
            tvAddress!!.text = addr
            etAddress!!.setText(address)
            // Seeds the presenter with the existing region so saving without reselecting keeps it.
            presenter!!.setRegion(pname, cname, rname)
            tvDelete!!.visibility = View.VISIBLE
            // Deleting is offered only when editing and the default toggle only when adding.
            llDefault!!.visibility = View.GONE
        } else {
            //新增
            tvTitle!!.text = "添加收货地址"
            tvRight.text = "添加"
            tvDelete!!.visibility = View.GONE
            llDefault!!.visibility = View.VISIBLE
        }
        llAddress!!.setOnClickListener(AddressRegionClickListener(this))
        llDefault!!.setOnClickListener(AddressDefaultClickListener(this))
        tvDelete!!.setOnClickListener(AddressEditDeleteListener(this))
        tvRight.setOnClickListener(AddressSaveInfoListener(this))
    }

    override fun refreshAddress(s: String) {
        tvAddress!!.text = s
    }

    override fun refreshChecked(isDefault: Boolean) {
        // Swaps between the selected and normal images to show whether the address is marked
        // default.
        ivChecked!!.setImageResource(if (isDefault) R.mipmap.address_select else R.mipmap.address_normal)
    }

    override fun getPosition(): Int {
        return position
    }

    override fun getId(): String {
        // Gives the id as text, e.g. 15 becomes "15" and a missing id becomes "-1".
        return "" + id.toString()
    }

    /**
     * 重新加载
     */
    override fun reLoad() {}

    /**
     * 释放资源
     */
    override fun onDestroy() {
        // Releases the presenter after the base class has finished its own teardown.
        super.onDestroy()
        // destroy方法中尽量做下判断，防止空指针
        presenter?.release()
    }
}
