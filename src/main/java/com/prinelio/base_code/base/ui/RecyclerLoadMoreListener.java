/*
 * Load-more callback for BaseRecyclerViewActivity that advances the activity's pageIndex before
 * calling loadData(false), so a page index of 1 becomes 2 before loadData runs.
 */
package com.prinelio.base_code.base.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 加载下一页
 */
class RecyclerLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    final BaseRecyclerViewActivity activity;

    RecyclerLoadMoreListener(BaseRecyclerViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onLoadMoreRequested() {
          activity.pageIndex++;
          activity.loadData(false);
    }
}
