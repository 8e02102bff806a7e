/*
 * Swipe-to-refresh handler. Resetting pageIndex to 0 before loading makes reFreshUi replace the
 * list instead of appending to it.
 */
package com.nornevel.component_mine.ui.mymessage;

import android.support.v4.widget.SwipeRefreshLayout;

class MessageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MyMessageListActivity activity;

    MessageRefreshListener(MyMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 0;
        activity.loadData(null);
    }
}
