/*
 * When the close animation ends, whether it finished or was cancelled, the layout's menu is marked
 * closed.
 */
package com.prinelio.base_code.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SwipeCloseEndListener extends AnimatorListenerAdapter {

    final SwipeMenuLayout layout;

    SwipeCloseEndListener(SwipeMenuLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.menuOpen = false;
    }
}
