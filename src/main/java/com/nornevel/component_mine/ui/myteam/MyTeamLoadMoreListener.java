/*
 * Forwards the adapter's load-more request to the activity's loadData, which fetches the page at
 * the current offset for the selected tab.
 */
package com.nornevel.component_mine.ui.myteam;

import com.chad.library.adapter.base.BaseQuickAdapter;

class MyTeamLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final MyTeamActivity activity;

    MyTeamLoadMoreListener(MyTeamActivity activity) {
        this.activity = activity;
    }

    public void onLoadMoreRequested() {
        activity.loadData(null);
    }
}
