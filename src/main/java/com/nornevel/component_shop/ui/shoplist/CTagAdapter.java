/*
 * Shows each category as a button in item_button, labelled with its topic. The click listener
 * attached to each row posts the category's id on the event bus, where other components can react
 * to the selection.
 */
package com.nornevel.component_shop.ui.shoplist;

import android.widget.TextView;

import com.nornevel.component_shop.R;
import com.nornevel.component_shop.bean.GClassBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CTagAdapter extends BaseQuickAdapter<GClassBean, BaseViewHolder> {
    public CTagAdapter() {
        super(R.layout.item_button);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GClassBean category) {
        bindTag(baseViewHolder, category);
    }

    protected void bindTag(BaseViewHolder helper, GClassBean category) {
        TextView textView = helper.getView(R.id.bt_onclic);
        textView.setText(category.getTopic());
        // A new listener is built on every bind, so it always carries the bean of the row now
        // shown, even when the view is recycled.
        textView.setOnClickListener(new CTagClickListener(this, category));

    }
}
