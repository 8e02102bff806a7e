/*
 * On a click, runs the reload callback of its LoadingHelperView and then hides the view. With no
 * callback set, the click does nothing.
 */
package com.prinelio.base_code.widget;

import android.view.View;

class ReloadClickListener implements View.OnClickListener
{
    final LoadingHelperView helperView;

    ReloadClickListener(LoadingHelperView helperView) {
        this.helperView = helperView;
    }

    @Override
    public void onClick(View v) {
        if (helperView.reLoadListener!=null)
        {
            helperView.reLoadListener.onClickReLoading();
            helperView.hide();
        }
    }
}
