/*
 * Mirrors a review row's anonymous checkbox into that row's bean, so the presenter later sends the
 * bean's anonymous flag.
 */
package com.nornevel.component_shop.ui.goodscomment;

import android.widget.CompoundButton;

import com.nornevel.component_shop.bean.GoodsEvaluateBean;

class AnonymousChangeListener implements CompoundButton.OnCheckedChangeListener {
    final GoodsEvaluateAdapter adapter;
    final GoodsEvaluateBean bean;

    AnonymousChangeListener(GoodsEvaluateAdapter adapter, GoodsEvaluateBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Checked stores 1 and unchecked stores 0; joinAnonymous sends these values joined by "|".
        if (b) {
            bean.setAnonymous(1);
        } else {
            bean.setAnonymous(0);
        }
    }
}
