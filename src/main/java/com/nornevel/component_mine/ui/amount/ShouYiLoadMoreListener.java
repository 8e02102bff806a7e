/*
 * Called by the adapter when the profit list reaches its end; it calls the activity's loadData
 * with no saved state to fetch the next page.
 */
package com.nornevel.component_mine.ui.amount;

import com.chad.library.adapter.base.BaseQuickAdapter;

class ShouYiLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final AmountShouyiActivity activity;

    ShouYiLoadMoreListener(AmountShouyiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        this.activity.loadData(null);
    }
}
