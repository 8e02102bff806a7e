/*
 * Binds each AddressBean to a row of the address list. Edit and delete taps become EventBus events
 * through dedicated listeners. Taps on the check icon and the select-address area are left to the
 * adapter's child-click callback. The first row is always drawn as the default address, and the
 * full address is shown as province, city, region and street joined together.
 */
package com.nornevel.component_shop.ui.addresschage;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevel.component_shop.R;
import com.nornevel.component_shop.bean.AddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    private ImageView mCheckedIcon;
    private TextView mCheckedText;
    private TextView mNameText;
    private TextView mPhoneText;
    private ImageView mEditIcon;
    private TextView mEditText;
    private TextView mPositionText;
    private ImageView mDeleteIcon;
    private TextView mDeleteText;
    private LinearLayout mEditLayout;
    private LinearLayout mDeleteLayout;

    public AddressAdapter() {
        // Every row is inflated from holder_address, so all the view ids looked up in bindView
        // must exist in that layout.
        super(R.layout.holder_address);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressBean item) {
        bindView(holder, item);
    }

    /**
     * Looks up the row's views on every bind, so the view fields only ever point at the row bound
     * most recently and hold no state of their own between rows.
     */
    protected void bindView(BaseViewHolder holder, final AddressBean item) {
        mCheckedIcon = holder.getView(R.id.iv_checked);
        mCheckedText = holder.getView(R.id.tv_check);

        mEditIcon = holder.getView(R.id.iv_edit);
        mEditText = holder.getView(R.id.tv_edit);

        mDeleteIcon = holder.getView(R.id.iv_delete);
        mDeleteText = holder.getView(R.id.tv_delete);

        mNameText = holder.getView(R.id.tv_name);
        mPhoneText = holder.getView(R.id.tv_phone);
        mPositionText = holder.getView(R.id.tv_position);

        mEditLayout = holder.getView(R.id.ll_edit);
        mDeleteLayout = holder.getView(R.id.ll_delete);

        // New listeners are made on each bind, so a recycled row always carries the item and
        // holder it was last bound with.
        mEditLayout.setOnClickListener(new AddressEditClickListener(this,item,holder));
        mDeleteLayout.setOnClickListener(new AddressDeleteClickListener(this,item,holder));

        // These two ids are only registered here; the click itself is handled by whoever sets the
        // adapter's child-click listener.
        holder.addOnClickListener(R.id.iv_checked);
        holder.addOnClickListener(R.id.ll_seladdress);

        // The default marker depends only on adapter position, not on any item field: row 0 gets
        // address_select and, for example, row 2 gets address_normal.
        mCheckedIcon.setImageResource(holder.getPosition() == 0 ? R.mipmap.address_select : R.mipmap.address_normal);//获取位置--默认地址
        mNameText.setText(item.getUser());
        mPhoneText.setText(item.getPhone());

        // Parts are joined with no separator, and any null part is appended as the text "null" by
        // string concatenation.
        String fullAddress = item.getPname() + item.getCname() + item.getRname() + item.getAddress();
        mPositionText.setText(fullAddress);
    }

}
