/*
 * Parses the number typed into a cart quantity dialog and sends it as a "set" count update for one
 * cart line through the fragment's presenter.
 */
package com.nornevel.component_shop.ui.shopcar

import android.content.DialogInterface
import android.widget.EditText

import com.prinelio.base_code.utils.CommonUtil
import com.prinelio.base_code.utils.NumberUtil

class FragmentQuantityListener(
        private val adapter: ShopCarFragmentAdapter,
        private val input: EditText,
        private val id: String,
        private val position: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        adapter.currentPosition = NumberUtil.parseInt(input.text.toString())
        // Only a positive quantity reaches the presenter. Zero or less shows a toast, but
        // currentPosition still keeps the rejected value.
        if (adapter.currentPosition > 0) {
            adapter.fragmentRef!!.presenter!!.updateCartCount(adapter.fragmentRef!!.userStorage!!.uid, Integer.valueOf(id)
                    , adapter.currentPosition, "set", position
            )
        } else CommonUtil.showToast("输入有误")
    }
}
