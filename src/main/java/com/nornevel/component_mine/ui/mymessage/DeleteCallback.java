/*
 * Handles the response to a request that deletes one message, showing the shared loading indicator
 * while the call runs and removing the row from the view once it succeeds.
 */
package com.nornevel.component_mine.ui.mymessage;

import com.nornevel.component_mine.bean.MesageBeanList;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.utils.CommonUtil;

import okhttp3.Request;

/**
 * 删除消息接口回调
 */
class DeleteCallback extends HttpManager.RequestCallback<HttpResult<MesageBeanList>> {

    final MessageListPresenter presenter;
    /**
     * Row index handed to the view's delete on success; it is fixed when the callback is created.
     */
    final int position;

    DeleteCallback(MessageListPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onStart() {
        presenter.view.showLoading("");
    }

    @Override
    public void onFinish() {
        presenter.view.hideLoading();
    }

    @Override
    public void onFailure(Request request, Exception e) {
        // A failure shows only a toast, so the row stays in the list.
        CommonUtil.showToast(e.getMessage());
    }

    @Override
    public void onSuccess(HttpResult<MesageBeanList> result) {
        presenter.view.delect(position);


    }
}
