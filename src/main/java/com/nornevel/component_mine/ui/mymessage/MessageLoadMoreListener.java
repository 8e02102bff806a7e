/*
 * When the adapter asks for more rows, this calls loadData with the activity's current pageIndex,
 * which reFreshUi advanced after the last page it showed.
 */
package com.nornevel.component_mine.ui.mymessage;

import com.chad.library.adapter.base.BaseQuickAdapter;

class MessageLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final MyMessageListActivity activity;

    MessageLoadMoreListener(MyMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.loadData(null);
    }
}
