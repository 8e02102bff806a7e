/*
 * Receives the reply to the order submit made by ProductBuyPresenter.submitOrder. On success it
 * passes the order serial and price to openPayPage, which finishes the current screen and opens
 * the pay activity, and then posts a RefreshCarOrderEvent on the default EventBus. Errors and API
 * messages only show a toast.
 */
package com.nornevel.component_shop.ui.productbuy;

import com.nornevel.component_shop.bean.SubShopBean;
import com.nornevel.component_shop.bean.event.RefreshCarOrderEvent;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.utils.CommonUtil;

import org.greenrobot.eventbus.EventBus;

class PaySubmitObserver implements ObserverOnNextListener<SubShopBean> {
    final ProductBuyPresenter presenter;

    PaySubmitObserver(ProductBuyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(SubShopBean subShopBean) {
        //支付
        handleSubmitSuccess(subShopBean);
    }

    public void handleSubmitSuccess(SubShopBean subShopBean) {
        //打开支付界面支付
        presenter.openPayPage(subShopBean.getOrdersn(), subShopBean.getPrice());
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
