/*
 * Keeps the activity's choose buttons in step with the list's checkboxes. Each toggle recounts the
 * checked items across the adapter's data and enables the buttons only while at least one item is
 * checked.
 */
package com.nornevel.component_shop.ui.collect;

import android.widget.CompoundButton;

import com.nornevel.component_shop.bean.CollectionBean;
import com.chad.library.adapter.base.BaseViewHolder;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CollectShopAdapter adapter;
    final CollectionBean bean;
    final BaseViewHolder holder;

    CheckChangeListener(CollectShopAdapter adapter, CollectionBean bean, BaseViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The toggled bean gets a fresh PosCheck holding the holder's current position before the
        // scan, so the count below already includes this row's new state; beans without a PosCheck
        // count as unchecked.
        bean.setPosCheck(new CollectionBean.PosCheck(holder.getPosition(), isChecked));
        int num = 0;
        for (CollectionBean collectionBean : adapter.getData()) {
            if (collectionBean.getPosCheck() != null && collectionBean.getPosCheck().ischeck())
                num = num + 1;
        }
        if (num == 0)
            adapter.activity.updateChooseButtons(false);
        else
            adapter.activity.updateChooseButtons(true);
    }
}
