/*
 * Receives the result of the logistics query. Data goes to setLogisticsInfo on the presenter's
 * view. An error or an API message is shown both as a toast and as the view's error state, whose
 * reload button calls the view's reLoad to start again.
 */
package com.nornevel.component_shop.ui.logisticsInfo;

import com.nornevel.component_shop.bean.LogisticsInfoBean;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.utils.CommonUtil;

class LogisticsInfoObserver implements ObserverOnNextListener<LogisticsInfoBean> {
    final LogisticsInfoPresenter presenter;

    LogisticsInfoObserver(LogisticsInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(LogisticsInfoBean result) {
        handleInfo(result);
    }

    public void handleInfo(LogisticsInfoBean bean) {
        presenter.view.setLogisticsInfo(bean);
    }

    @Override
    public void onError(Throwable throwable) {
        CommonUtil.showToast(throwable.getMessage());
        presenter.view.showError(throwable.getMessage(), new ErrorReloadListener(this));
    }

    @Override
    public void onApiMsg(String msg) {
        CommonUtil.showToast(msg);
        presenter.view.showError(msg, new ApiMsgReloadListener(this));
    }
}
