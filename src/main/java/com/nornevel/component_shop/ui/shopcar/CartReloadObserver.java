/*
 * Handles the reply to deleteCartByIds: any successful reply makes the view reload the whole cart,
 * while errors and API messages only show a toast.
 */
package com.nornevel.component_shop.ui.shopcar;

import com.nornevel.component_shop.bean.ShopCountBean;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.utils.CommonUtil;

class CartReloadObserver implements ObserverOnNextListener<ShopCountBean> {
    final ShopCarPresenter presenter;

    CartReloadObserver(ShopCarPresenter shopCarPresenter) {
        presenter = shopCarPresenter;
    }

    @Override
    public void onNext(ShopCountBean shopCountBean) {
        handleReloadResult(shopCountBean);
    }

    public void handleReloadResult(ShopCountBean shopCountBean) {
        // The ShopCountBean is not inspected here, unlike CartDeleteObserver, which checks
        // delcount.
        presenter.view.reLoad();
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
