/*
 * Runs the requests for the paged list on AmountMingXiActivity. It shows the loading view on start
 * and hides it on finish. On success it replaces or extends the adapter's rows, and on failure it
 * shows either the error view or a load-more failure. The activity's index field counts the pages
 * loaded so far and decides between replacing and appending rows.
 */
package com.nornevel.component_mine.ui.amount;

import com.nornevel.component_mine.bean.ProfitDetailBean;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.utils.CommonUtil;

import java.util.ArrayList;

import okhttp3.Request;

class MingXiCallback extends HttpManager.RequestCallback<HttpResult<ArrayList<ProfitDetailBean>>> {
    final AmountMingXiActivity activity;

    MingXiCallback(AmountMingXiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showLoading("");
    }

    @Override
    public void onSuccess(HttpResult<ArrayList<ProfitDetailBean>> result) {

        if (this.activity.index == 0) {
            // An empty first page shows the empty view and returns before index is incremented, so
            // index stays 0.
            if (result.data.size() < 1) {
                this.activity.adapter.loadMoreEnd();
                this.activity.showEmpty("");
                return;
            }
            // A page shorter than limit is the last one. With limit 10, 7 rows end paging, while
            // 10 rows keep load-more enabled for the next request.
            if (result.data.size() < this.activity.limit) {
                this.activity.adapter.loadMoreEnd();
            } else {
                this.activity.adapter.loadMoreComplete();
                this.activity.adapter.setEnableLoadMore(true);
            }
            this.activity.adapter.setNewData(result.data);
        } else {
            if (result.data.size() < this.activity.limit) {
                this.activity.adapter.loadMoreEnd();
            } else {
                this.activity.adapter.loadMoreComplete();
            }
            this.activity.adapter.addData(result.data);
        }
        // Reached only after rows were shown, so a failed request leaves index on the page that
        // failed.
        activity.index++;
    }

    @Override
    public void onFinish() {
        this.activity.hideLoading();
    }

    @Override
    public void onFailure(Request request, Exception e) {
        // Only a failed first page switches to the error view. Later failures toast, keep the rows
        // already loaded and offer the page again.
        if (this.activity.index == 0) {
            this.activity.showError("", new MingXiRetryListener(this));
        } else {
            this.activity.adapter.loadMoreFail();
        }
        CommonUtil.showToast(e.getMessage());
    }
}
