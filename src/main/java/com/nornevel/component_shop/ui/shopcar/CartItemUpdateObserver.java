/*
 * Handles the reply to a cart quantity or attribute update. It remembers the row position,
 * attribute and count that were sent, so the view row changes only after the server reports
 * success.
 */
package com.nornevel.component_shop.ui.shopcar;

import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.bean.BaseBean;
import com.prinelio.base_code.utils.CommonUtil;

class CartItemUpdateObserver implements ObserverOnNextListener<BaseBean> {
    final ShopCarPresenter presenter;
    final int position;
    final String act;
    final int count;

    CartItemUpdateObserver(ShopCarPresenter shopCarPresenter, int position, String act, int count) {
        presenter = shopCarPresenter;
        this.position = position;
        this.act = act;
        this.count = count;
    }

    @Override
    public void onNext(BaseBean baseBean) {
        handleUpdateResult(baseBean);
    }

    public void handleUpdateResult(BaseBean baseBean) {
        // An unsuccessful BaseBean leaves the row as it was and shows no message; the request runs
        // without a progress indicator.
        if (baseBean.isSuccess()) {
            presenter.view.setViewHolderUI(position, act, count);
            //更新Ui

        }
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
