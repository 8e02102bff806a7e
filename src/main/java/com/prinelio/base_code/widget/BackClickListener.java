/*
 * Forwards a click on the toolbar's back image to the listener registered on TBarLayout, and does
 * nothing when none is set.
 */
package com.prinelio.base_code.widget;

import android.view.View;

class BackClickListener implements View.OnClickListener{

    final TBarLayout toolbarLayout;


    BackClickListener(TBarLayout toolbarLayout) {
        this.toolbarLayout = toolbarLayout;
    }


    @Override
    public void onClick(View v) {
        if (toolbarLayout.clickListener != null) {
            toolbarLayout.clickListener.onClick(v);
        }
    }
}
