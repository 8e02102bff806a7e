/*
 * Binds cart items to item_shopcart rows for ShopCarActivity and attaches listener objects to each
 * row's buttons, checkbox and count field. Those listeners call back into this adapter and through
 * activityRef reach the presenter and user id, so selection, count changes and deletion become
 * presenter calls keyed by row position. Every convert builds new listeners that hold that bind's
 * bean and count.
 */
package com.nornevel.component_shop.ui.shopcar

import android.support.v7.app.AlertDialog
import android.text.InputType
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.nornevel.component_shop.R
import com.nornevel.component_shop.bean.ShopcartBean
import com.nornevel.component_shop.ui.ShopCarActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinelio.base_code.utils.AppInitializer

class ShopCarAdapter(private val activity: ShopCarActivity) :
    BaseQuickAdapter<ShopcartBean, BaseViewHolder>(R.layout.item_shopcart) {
    /**
     * Nullable handle to the activity; the listeners use it with !! to get its presenter and
     * userStorage.
     */
    internal val activityRef: ShopCarActivity? = activity

    /**
     * bindViews overwrites these fields on every convert, so they point at the row bound last and
     * only mean something inside convert.
     */
    private var image: ImageView? = null
    private var nameView: TextView? = null
    private var priceView: TextView? = null
    private var attrView: TextView? = null
    private var countView: EditText? = null
    private var reduceView: TextView? = null
    private var addView: TextView? = null
    private var deleteView: TextView? = null
    private var checkBox: CheckBox? = null

    internal var currentPosition: Int = 0
    /**
     * Filled from data by the check listener; it stays null until a checkbox is first toggled.
     */
    internal var shopcartBeans: ArrayList<ShopcartBean>? = null

    override fun convert(helper: BaseViewHolder, item: ShopcartBean) {
        bindViews(helper)
        var count = 0
        AppInitializer.loadImage(item.pic, image)
        nameView!!.text = item.goodsname
        priceView!!.text = item.price.toString()
        attrView!!.text = item.attr
        countView!!.setText(item.count.toString())
        // Clearing the listener first keeps a recycled row's old listener from firing when
        // isChecked is set, which would send a selection request.
        checkBox!!.setOnCheckedChangeListener(null)

        if (item.posCheck != null && item.posCheck.ischeck()) {
            checkBox!!.isChecked = true
        } else {
            checkBox!!.isChecked = false
        }
        count = item.count
        addView!!.setOnClickListener(CartPlusListener(this, item, helper))
        // The count is a snapshot, so the minus bound check only sees a changed count after this
        // row is rebound.
        reduceView!!.setOnClickListener(CartMinusListener(this, count, item, helper))
        deleteView!!.setOnClickListener(CartDeleteListener(this, item, helper))
        checkBox!!.setOnCheckedChangeListener(CartCheckListener(this, helper))
        countView!!.setOnClickListener(CartCountListener(this, item, count, helper))
    }

    // Marks the item as selected and hands it to the presenter for removal.
    internal fun markChecked(bean: ShopcartBean, position: Int) {
        val list = ArrayList<ShopcartBean>()
        bean.posCheck = ShopcartBean.PosCheck(position, true)
        list.add(bean)
        activityRef!!.presenter!!.deleteCartItems(activityRef!!.userStorage!!.uid, list)
    }

    /**
     * Shows a dialog with a digits-only field prefilled with currentCount; its confirm button
     * hands the field, cartId and position to QuantityConfirmListener.
     */
    internal fun showEditCountDialog(
        cartId: String,
        currentCount: Int,
        position: Int
    ) {
        val input = EditText(activity)
        input.inputType = InputType.TYPE_CLASS_NUMBER
        input.setText(currentCount.toString())

        val dialog = AlertDialog.Builder(activity)
        dialog.setTitle("修改购买数量").setView(input)
        dialog.setPositiveButton("确定", QuantityConfirmListener(this, input, cartId, position)).show()
    }

    private fun bindViews(holder: BaseViewHolder) {
        checkBox = holder.getView<CheckBox>(R.id.ck_choose)
        image = holder.getView<ImageView>(R.id.im_pic)
        nameView = holder.getView<TextView>(R.id.tv_name)
        priceView = holder.getView<TextView>(R.id.tv_price)
        countView = holder.getView<EditText>(R.id.ed_count)
        reduceView = holder.getView<TextView>(R.id.tv_reduce)
        addView = holder.getView<TextView>(R.id.tv_add)
        deleteView = holder.getView<TextView>(R.id.tv_delete)
        attrView = holder.getView<TextView>(R.id.tv_attr)
    }
}
