/*
 * Handles the response to a review submission. On success it shows a toast, posts an
 * OrderAllCommentEvent carrying the aid given at construction, and calls activityFinish on the
 * presenter's view. On an error or an API message it only shows a toast, so the screen stays open
 * for another try.
 */
package com.nornevel.component_shop.ui.goodscomment;

import com.nornevel.component_shop.bean.event.OrderAllCommentEvent;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.bean.BaseBean;
import com.prinelio.base_code.utils.CommonUtil;

import org.greenrobot.eventbus.EventBus;

class CommentObserver implements ObserverOnNextListener<BaseBean> {
    final GoodsEvaluatePresenter presenter;
    final String aid;

    CommentObserver(GoodsEvaluatePresenter presenter, String aid) {
        this.presenter = presenter;
        this.aid = aid;
    }

    @Override
    public void onNext(BaseBean result) {
        handleResult(result);
    }

    public void handleResult(BaseBean bean) {
        // A result that is not a success does nothing here.
        if (bean.isSuccess()) {
            CommonUtil.showToast("已评价");
            EventBus.getDefault().post(new OrderAllCommentEvent(aid));
            presenter.view.activityFinish();

        }
    }

    @Override
    public void onError(Throwable throwable) {
        CommonUtil.showToast(throwable.getMessage());
    }

    @Override
    public void onApiMsg(String msg) {
        CommonUtil.showToast(msg);
    }
}
