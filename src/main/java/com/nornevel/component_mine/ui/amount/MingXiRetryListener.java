/*
 * Reload action for the error view shown after a failed first detail page; it reaches the activity
 * through the callback that created it and calls loadData with no saved state.
 */
package com.nornevel.component_mine.ui.amount;

import com.prinelio.base_code.widget.LoadingHelperView;

class MingXiRetryListener implements LoadingHelperView.OnClickReLoadListener {
    final MingXiCallback parentCallback;

    MingXiRetryListener(MingXiCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void onClickReLoading() {
        this.parentCallback.activity.loadData(null);
    }
}
