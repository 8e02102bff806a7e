package com.nornevel.component_shop.ui.shopcar;

import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.bean.BaseBean;
import com.prinelio.base_code.utils.CommonUtil;

class CartItemUpdateObserver implements ObserverOnNextListener<BaseBean> {
    final ShopCarPresenter presenter;
    final int position;
    final String text;
    final int value;

    CartItemUpdateObserver(ShopCarPresenter shopCarPresenter, int _position, String  _text, int  _value) {
        presenter = shopCarPresenter;
        position = _position;
        text = _text;
        value = _value;
    }

    @Override
    public void onNext(BaseBean baseBean) {
        handleUpdateResult(baseBean);
    }

    public void handleUpdateResult(BaseBean baseBean) {
        if (baseBean.isSuccess()) {
            presenter.view.setViewHolderUI(position, text, value);
            //更新Ui

        }
    }

    @Override
    public void onError(Throwable e) {
        CommonUtil.showToast(e.getMessage());
    }

    @Override
    public void onApiMsg(String s) {
        CommonUtil.showToast(s);
    }
}
