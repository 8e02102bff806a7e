/*
 * Reacts to an attribute option being checked or unchecked. Checking writes the option's id and
 * topic into the activity's selection lists at the group index, looks up a price and stock entry
 * by the joined ids, and leaves only this option checked within its group. Unchecking clears that
 * slot and this option's flag. In both cases the activity refreshes its attribute adapter and an
 * AttrEvent is posted on the default EventBus.
 */
package com.nornevel.component_shop.ui.gooddeatil;

import android.widget.CompoundButton;

import com.nornevel.component_shop.bean.ProductDeatilBean;
import com.nornevel.component_shop.bean.event.AttrEvent;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

class AttrCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AttrAdapter adapter;
    final ProductDeatilBean.AttrBean.AttrListBean bean;
    final BaseViewHolder holder;

    AttrCheckListener(AttrAdapter adapter, ProductDeatilBean.AttrBean.AttrListBean bean, BaseViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ProductDeatilBean.AttrBean ab = adapter.activity.getAttrList().get(adapter.position);
        if (isChecked) {
            // set, not add, is used here, so the selection lists must already have one slot per
            // group; a shorter list makes set throw IndexOutOfBoundsException.
            adapter.activity.getSelectedAttrIds().set(adapter.position, bean.getId());
            adapter.activity.getSelectedAttrTopics().set(adapter.position, bean.getTopic());
            for (ProductDeatilBean.AttrPriceBean apb : adapter.activity.getAttrPriceList()) {
                // With groups selected as "4" and "9", the key is "4_9", and every entry whose
                // key_id equals it pushes its price and stock to the activity. While any group is
                // still unselected, the key contains the text "null".
                if (apb.getKey_id().equals(adapter.joinAttrIds(adapter.activity.getSelectedAttrIds()))) {
                    String price = apb.getPrice();
                    String stock = apb.getStock();
                    adapter.activity.updatePriceStock(new String[]{price, stock});
                }
            }
            // Makes the group single-choice: the option at the holder's position gets 1 and every
            // other option gets 0.
            for (int x = 0; x < ab.getAttrList().size(); x++) {
                if (x == holder.getPosition()) {
                    ab.getAttrList().get(holder.getPosition()).setIschecked(1);
                } else {
                    ab.getAttrList().get(x).setIschecked(0);
                }
            }
        } else {
            adapter.activity.getSelectedAttrIds().set(adapter.position, null);
            adapter.activity.getSelectedAttrTopics().set(adapter.position, null);
            ab.getAttrList().get(holder.getPosition()).setIschecked(0);
        }
        adapter.activity.refreshAttrAdapter();
        EventBus.getDefault().post(new AttrEvent());
    }
}
