/*
 * Reload action attached to the error view when TiXianCallback.onError reports a server error
 * code; it calls the activity's loadData with no saved state to fetch the list again.
 */
package com.nornevel.component_mine.ui.amount;


import com.prinelio.base_code.widget.LoadingHelperView;

class TiXianFailRetryListener implements LoadingHelperView.OnClickReLoadListener {
    final TiXianCallback parentCallback;

    TiXianFailRetryListener(TiXianCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void onClickReLoading() {
        this.parentCallback.activity.loadData(null);
    }
}
