/*
 * Drives NewHeadActivity's loading state for one list request. Loading is shown on start and
 * hidden on finish. A failure shows the error view with a reload action and a toast of the
 * message. A success hands result.data to the list.
 */
package com.nornevel.component_home.friendcircle.newhead;

import com.nornevel.component_home.bean.PostlistBean;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.utils.CommonUtil;

import java.util.ArrayList;

import okhttp3.Request;

class NewsListCallback extends HttpManager.RequestCallback<HttpResult<ArrayList<PostlistBean>>> {

    final NewHeadActivity activity;

    NewsListCallback(NewHeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading("");
    }

    @Override
    public void onFinish() {
        activity.hideLoading();
    }

    @Override
    public void onFailure(Request request, Exception e) {
        activity.showError("", new NewsReloadListener(this));
        CommonUtil.showToast(e.getMessage());
    }

    @Override
    public void onSuccess(HttpResult<ArrayList<PostlistBean>> result) {
        activity.setListData(result.data);
    }
}
