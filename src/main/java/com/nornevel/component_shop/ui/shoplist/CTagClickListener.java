package com.nornevel.component_shop.ui.shoplist;

import android.view.View;

import com.nornevel.component_shop.bean.GClassBean;
import com.nornevel.component_shop.bean.event.CtagEvent;

import org.greenrobot.eventbus.EventBus;

class CTagClickListener implements View.OnClickListener {
    final CTagAdapter adapter;
    final GClassBean p;

    CTagClickListener(CTagAdapter adapter, GClassBean p) {
        this.adapter = adapter;
        this.p = p;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new CtagEvent(p.getId()));
    }
}
