/*
 * Handles the response to the message list request. It shows the loading indicator while the call
 * runs, then either passes the messages to the view or switches the view to an empty or error
 * state. Both error paths attach a retry listener that asks the view to reload.
 */
package com.nornevel.component_mine.ui.mymessage;

import android.support.v4.widget.SwipeRefreshLayout;

import com.nornevel.component_mine.bean.MesageBeanList;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.utils.CommonUtil;

import okhttp3.Request;

/**
 * 获取数据回调
 */
class MessageListCallback extends HttpManager.RequestCallback<HttpResult<MesageBeanList>> {

    final MessageListPresenter presenter;
    /**
     * Swipe-to-refresh widget whose spinner is stopped in onFinish, so a pull-to-refresh does not
     * keep spinning after the call ends.
     */
    final SwipeRefreshLayout refreshLayout;

    MessageListCallback(MessageListPresenter presenter, SwipeRefreshLayout refreshLayout) {
        this.presenter = presenter;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onStart() {
        presenter.view.showLoading("");
    }

    @Override
    public void onFinish() {
        presenter.view.hideLoading();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(Request request, Exception e) {
        CommonUtil.showToast(e.getMessage());
        presenter.view.showError("", new FailureRetryListener(this));

    }

    @Override
    public void onError(int code, String errorMsg) {
        // The base handling runs first, then the error view is shown with its own retry listener.
        super.onError(code, errorMsg);
        presenter.view.showError("", new ErrorRetryListener(this));
    }

    @Override
    public void onSuccess(HttpResult<MesageBeanList> result) {
        // A null message list shows the empty state and leaves the list as it is.
        if (result.data.getMsg() == null) {
            presenter.view.showEmpty("");
            return;
        }
        //刷新数据
        presenter.view.reFreshUi(result.data.getMsg());
    }
}
