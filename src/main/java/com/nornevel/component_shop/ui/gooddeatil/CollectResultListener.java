/*
 * Applies the server's reply to a collect or uncollect request. The returned isCollect is stored
 * in the presenter's collectState, which decides whether the next collect tap sends "cancel", and
 * is also passed to the view. Failures only produce toasts and leave collectState unchanged.
 */
package com.nornevel.component_shop.ui.gooddeatil;

import com.nornevel.component_shop.bean.CollectBean;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.utils.CommonUtil;

class CollectResultListener implements ObserverOnNextListener<CollectBean> {
    final GoodDetailPresenter presenter;

    CollectResultListener(GoodDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(CollectBean result) {
        applyCollectState(result);
    }

    public void applyCollectState(CollectBean bean) {
        presenter.collectState = bean.getIsCollect();
        presenter.view.addCollect(bean.getIsCollect());
    }

    @Override
    public void onError(Throwable e) {
        CommonUtil.showToast(e.getMessage());
    }

    @Override
    public void onApiMsg(String msg) {
        CommonUtil.showToast(msg);
    }
}
