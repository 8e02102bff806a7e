/*
 * Deletes a single row from its swipe menu. The row's bean is marked as checked at the holder's
 * current position and wrapped in a one-item list. That list goes to the presenter with the
 * adapter's mode and the activity user's uid, so a single delete follows the same path as a
 * multi-item delete.
 */
package com.nornevel.component_shop.ui.collect;

import android.view.View;

import com.nornevel.component_shop.bean.CollectionBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

class DeleteClickListener implements View.OnClickListener {
    final CollectShopAdapter adapter;
    final BaseViewHolder holder;
    final CollectionBean bean;

    DeleteClickListener(CollectShopAdapter adapter, BaseViewHolder holder, CollectionBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        ArrayList<CollectionBean> delList = new ArrayList<>();
        bean.setPosCheck(new CollectionBean.PosCheck(holder.getPosition(), true));
        delList.add(bean);
        adapter.activity.getPresenter().deleteCollects(adapter.mode, adapter.activity.getUserStorage().getUid(), delList);
    }
}
