/*
 * Copies a ValueAnimator's current value into the view's X scale, Y scale and alpha, so one
 * animator scales and fades the view together.
 */
package com.nornevel.component_shop.ui.gooddeatil

import android.animation.ValueAnimator
import android.view.View

internal class ScaleAlphaListener(val animatedView: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does, or these casts
        // fail.
        animatedView.scaleX = animator.animatedValue as Float
        animatedView.scaleY = animator.animatedValue as Float
        animatedView.alpha = animator.animatedValue as Float
    }
}
