/*
 * Reload action for the error view shown after a failed first profit page; it calls the activity's
 * loadData with no saved state through the callback that created it.
 */
package com.nornevel.component_mine.ui.amount;

import com.prinelio.base_code.widget.LoadingHelperView;

class ShouYiRetryListener implements LoadingHelperView.OnClickReLoadListener {
    final ShouYiCallback parentCallback;

    ShouYiRetryListener(ShouYiCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void onClickReLoading() {
        this.parentCallback.activity.loadData(null);
    }
}
