/*
 * Receives the result of the mall request. On success the bean goes to the presenter's view. On
 * failure the view shows the exception message with a retry listener that calls reLoad. An API
 * message only produces a toast.
 */
package com.nornevel.component_shop.ui.onlineshoping;

import com.nornevel.component_shop.bean.OnlineShoppingBean;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.utils.CommonUtil;

class OnlineShoppingObserver implements ObserverOnNextListener<OnlineShoppingBean> {
    final OnLinesShoppingPresenter presenter;

    OnlineShoppingObserver(OnLinesShoppingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(OnlineShoppingBean result) {
        showShopping(result);
    }

    public void showShopping(OnlineShoppingBean data) {
        presenter.view.refreshUi(data);
    }

    @Override
    public void onError(Throwable e) {
        // Passes this observer to the retry listener, so a later click reaches the same
        // presenter's view.
        presenter.view.showError(e.getMessage(),new ReLoadClickListener(this));
    }

    @Override
    public void onApiMsg(String msg) {
        CommonUtil.showToast(msg);

    }
}
