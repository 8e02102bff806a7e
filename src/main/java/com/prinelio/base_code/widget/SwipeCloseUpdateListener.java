/*
 * Applies each animated value of the close animator as the layout's horizontal scroll, moving the
 * row back.
 */
package com.prinelio.base_code.widget;

import android.animation.ValueAnimator;

class SwipeCloseUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final SwipeMenuLayout layout;

    SwipeCloseUpdateListener(SwipeMenuLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        layout.scrollTo((int) animation.getAnimatedValue(), 0);
    }
}
