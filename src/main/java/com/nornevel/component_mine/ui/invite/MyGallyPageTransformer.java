/*
 * Shrinks ViewPager pages as they move away from the centre, giving the gallery look used by the
 * invite screen.
 */
package com.nornevel.component_mine.ui.invite;

import android.support.v4.view.ViewPager;
import android.view.View;

public class MyGallyPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float scale;
        float scaleMin=0.85f;
        // Scale is 1 minus the distance from the centre, floored at 0.85: position 0 gives 1.0,
        // 0.1 gives 0.9, and 0.5 or beyond gives 0.85.
        scale=Math.max(scaleMin, 1 - Math.abs(position));
        // Every range below applies the same scale to both axes, so the result depends only on the
        // distance from the centre.
        if (position < - 1.0f) { // [- Infinity,-1)
            //This page is way on the left of the screen.
            page.setScaleX(scale);
            page.setScaleY(scale);

        } else if (position <0) { // [-1, 0) 从左到中间
            page.setScaleX(scale);
            page.setScaleY(scale);

        } else if (position >= 0 && position < 1) { //[0, 1)  中间到右
            page.setScaleX(scale);
            page.setScaleY(scale);

        } else if (position>= 1){  //[1, +Infinity)
            //This page is way off the right of the screen.
            page.setScaleX(scale);
            page.setScaleY(scale);
        }

    }
}
