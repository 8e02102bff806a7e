/*
 * Runs the requests for the paged profit list on AmountShouyiActivity. Each response carries a
 * summary and a page of records. The first page also passes the summary to showProfit, and the
 * records replace or extend the adapter's rows depending on the activity's index. Loading is shown
 * on start and hidden on finish, and a failure shows either the error view or a load-more failure.
 */
package com.nornevel.component_mine.ui.amount;

import com.nornevel.component_mine.bean.ProFitBean;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.utils.CommonUtil;

import java.util.ArrayList;

import okhttp3.Request;

class ShouYiCallback extends HttpManager.RequestCallback<HttpResult<ProFitBean>> {
    final AmountShouyiActivity activity;

    ShouYiCallback(AmountShouyiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showLoading("");
    }

    @Override
    public void onSuccess(HttpResult<ProFitBean> result) {

        ArrayList<ProFitBean.RecordBean> recordBeans = (ArrayList<ProFitBean.RecordBean>) result.data.getRecord();
        if (this.activity.index == 0) {

            // The summary is shown before the empty check, so an empty first page still updates
            // the profit figures.
            activity.showProfit(result.data);

            if (recordBeans.size() < 1) {
                this.activity.adapter.loadMoreEnd();
                this.activity.showEmpty("");
                return;
            }
            // With limit 20, a first page of 12 records ends paging, while 20 records re-enable
            // load-more for the next request.
            if (recordBeans.size() < this.activity.limit) {
                this.activity.adapter.loadMoreEnd();
            } else {
                this.activity.adapter.loadMoreComplete();
                this.activity.adapter.setEnableLoadMore(true);
            }
            this.activity.adapter.setNewData(recordBeans);
        } else {
            if (recordBeans.size() < this.activity.limit) {
                this.activity.adapter.loadMoreEnd();
            } else {
                this.activity.adapter.loadMoreComplete();
            }
            this.activity.adapter.addData(recordBeans);
        }

        // Skipped after an empty first page, so index stays 0 there.
        activity.index++;
    }

    @Override
    public void onFinish() {
        this.activity.hideLoading();
    }

    @Override
    public void onFailure(Request request, Exception e) {
        // Only a failed first page switches to the error view. Later failures toast, keep the loaded
        // rows and offer the page again.
        if (this.activity.index == 0) {
            this.activity.showError("", new ShouYiRetryListener(this));
        } else {
            this.activity.adapter.loadMoreFail();
        }
        CommonUtil.showToast(e.getMessage());
    }
}
