/*
 * Handles the reply to an add-to-cart request. On success it shows a success toast, passes the
 * returned count to the view's addCart, and posts a RefreshCarOrderEvent on the default EventBus
 * so subscribers can reload cart data. Errors and API messages only produce toasts.
 */
package com.nornevel.component_shop.ui.gooddeatil;

import com.nornevel.component_shop.bean.CountBean;
import com.nornevel.component_shop.bean.event.RefreshCarOrderEvent;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.utils.CommonUtil;

import org.greenrobot.eventbus.EventBus;

class CartResultListener implements ObserverOnNextListener<CountBean> {
    final GoodDetailPresenter presenter;

    CartResultListener(GoodDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(CountBean result) {
        onCartAdded(result);
    }

    public void onCartAdded(CountBean bean) {
        CommonUtil.showToast("添加购物车成功");
        presenter.view.addCart(bean.getCount());
        EventBus.getDefault().post(new RefreshCarOrderEvent());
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
