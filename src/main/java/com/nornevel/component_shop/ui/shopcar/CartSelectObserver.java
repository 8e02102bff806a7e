/*
 * Handles the reply to selectCartItems by passing the server's total count and price for the
 * checked items to the view.
 */
package com.nornevel.component_shop.ui.shopcar;

import com.nornevel.component_shop.bean.SelectCartBean;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.utils.CommonUtil;

class CartSelectObserver implements ObserverOnNextListener<SelectCartBean> {
    final ShopCarPresenter presenter;
    final int position;

    CartSelectObserver(ShopCarPresenter shopCarPresenter, int position) {
        presenter = shopCarPresenter;
        this.position = position;
    }

    @Override
    public void onNext(SelectCartBean result) {
        handleSelectResult(result);
    }

    public void handleSelectResult(SelectCartBean result) {
        //获取到选中的商品总计 或 数量
        presenter.view.selectCartUi(result.getCount(),result.getPrice());
    }

    @Override
    public void onError(Throwable e) {
        CommonUtil.showToast(e.getMessage());
        // With a negative position only the toast is shown; a position of zero or more also lets
        // the view undo that row through selectCartUiError.
        if (position >= 0) {
            presenter.view.selectCartUiError(position);
        }
    }

    @Override
    public void onApiMsg(String msg) {
        CommonUtil.showToast(msg);
    }
}
