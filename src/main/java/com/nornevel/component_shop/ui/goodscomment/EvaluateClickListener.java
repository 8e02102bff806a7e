/*
 * Turns a tap on a review row's photo into a GoodEvaEvent carrying that row's position, for an
 * EventBus subscriber to act on.
 */
package com.nornevel.component_shop.ui.goodscomment;

import android.view.View;

import com.nornevel.component_shop.bean.event.GoodEvaEvent;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

class EvaluateClickListener implements View.OnClickListener {
    final GoodsEvaluateAdapter adapter;
    final BaseViewHolder holder;

    EvaluateClickListener(GoodsEvaluateAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time, so it matches the row the holder shows at that
        // moment.
        EventBus.getDefault().post(new GoodEvaEvent(holder.getPosition()));
    }
}
