/*
 * Maps the chosen score radio button to a number on the row's bean, which joinScores later sends.
 */
package com.nornevel.component_shop.ui.goodscomment;

import android.support.annotation.IdRes;
import android.widget.RadioGroup;

import com.nornevel.component_shop.R;
import com.nornevel.component_shop.bean.GoodsEvaluateBean;

class ScoreChangeListener implements RadioGroup.OnCheckedChangeListener {
    final GoodsEvaluateAdapter adapter;
    final GoodsEvaluateBean bean;

    ScoreChangeListener(GoodsEvaluateAdapter adapter, GoodsEvaluateBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        // Good is 1, normal 2 and bad 3. Any other checked id, such as -1 when the group is
        // cleared, leaves the score as it was.
        if (i == R.id.rb_good) {
            bean.setScore(1);
        } else if (i == R.id.rb_normal) {
            bean.setScore(2);
        } else if (i == R.id.rb_bad) {
            bean.setScore(3);
        }
    }
}
