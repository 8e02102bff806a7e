package com.nornevel.component_mine.ui.amount;

import com.nornevel.component_mine.bean.IntegralBean;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.utils.CommonUtil;

import java.util.ArrayList;

import okhttp3.Request;

/**
 * Loads the withdrawal list with no paging of its own. setListData receives the whole result.
 */
class TiXianCallback extends HttpManager.RequestCallback<HttpResult<ArrayList<IntegralBean>>> {
    final AmountTiXianActivity activity;

    TiXianCallback(AmountTiXianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showLoading("");
    }

    @Override
    public void onSuccess(HttpResult<ArrayList<IntegralBean>> result) {
        this.activity.setListData(result.data);
    }

    @Override
    public void onFinish() {
        this.activity.hideLoading();
    }

    @Override
    public void onFailure(Request request, Exception e) {
        CommonUtil.showToast(e.getMessage());
        // A network failure replaces the screen with the error view only while pageIndex is 0.
        if (this.activity.pageIndex == 0) {
            this.activity.showError("", new TiXianRetryListener(this));
        }
    }

    @Override
    public void onError(int code, String message) {
        // A server error code always shows the error view, whatever the index, after the
        // superclass handler runs.
        super.onError(code, message);
        this.activity.showError("", new TiXianFailRetryListener(this));
    }
}
