/*
 * Routed screen that, in initData, builds a ModePresenter and reads the user storage, then
 * releases the presenter in onDestroy. It inflates the activity_good_deatil layout, and reLoad,
 * loadData, initView and setupWebView do nothing, so it never loads or shows data.
 */
package com.nornevel.component_shop.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.nornevel.component_shop.R
import com.prinelio.base_code.base.ui.BaseActivity
import com.prinelio.base_code.base.ui.BaseApplication
import com.prinelio.base_code.bean.UserStorage

@Route(path = "/shop/ModeActivity")
class ModeActivity : BaseActivity(), ModeView {
    override fun reLoad() {
    }

    /**
     * Nullable so the safe call in onDestroy is skipped if initData never ran.
     */
    private var presenter: ModePresenter? = null
    private lateinit var userStorage: UserStorage
    override fun initData() {
        super.initData()
        presenter = ModePresenter(context, this)
        userStorage = BaseApplication.getInstance().userStorage
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.release()
    }

    override fun getMenuId(): Int {
        return 0
    }

    override fun getTitleText(): String {
        return ""
    }

    override fun getLayoutId(): Any = R.layout.activity_good_deatil

    override fun initView() {
    }

    override fun getLoadingTargetView(): android.view.View? = null

    override fun setupWebView() {
    }

}
