package com.nornevel.component_mine.ui.amount;


import com.prinelio.base_code.widget.LoadingHelperView;

class TiXianRetryListener implements LoadingHelperView.OnClickReLoadListener {
    final TiXianCallback parentCallback;

    TiXianRetryListener(TiXianCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void onClickReLoading() {
        // Retry after a network failure; null can only go to loadData(Bundle), which reloads the list.
        this.parentCallback.activity.loadData(null);
    }
}
