/*
 * On click, posts a CtagEvent carrying the bound category's id to the default EventBus, so
 * subscribers registered there receive the selected category.
 */
package com.nornevel.component_shop.ui.shoplist;

import android.view.View;

import com.nornevel.component_shop.bean.GClassBean;
import com.nornevel.component_shop.bean.event.CtagEvent;

import org.greenrobot.eventbus.EventBus;

class CTagClickListener implements View.OnClickListener {
    final CTagAdapter adapter;
    final GClassBean category;

    CTagClickListener(CTagAdapter adapter, GClassBean category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new CtagEvent(category.getId()));
    }
}
