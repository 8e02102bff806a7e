package com.nornevel.component_mine.ui.amount;


import com.prinelio.base_code.widget.LoadingHelperView;

class TiXianRetryListener implements LoadingHelperView.OnClickReLoadListener {
    final TiXianCallback parentCallback;

    TiXianRetryListener(TiXianCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void onClickReLoading() {
        // Retry after a network failure. The cast fixes which loadData overload null binds to.
        this.parentCallback.activity.loadData(null);
    }
}
