/*
 * When the open animation ends, whether it finished or was cancelled, the layout's menu is marked
 * open.
 */
package com.prinelio.base_code.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SwipeOpenEndListener extends AnimatorListenerAdapter {

    final SwipeMenuLayout layout;

    SwipeOpenEndListener(SwipeMenuLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.menuOpen = true;
    }
}
