/*
 * Turns a re-pay response into navigation. The returned cart ids go to the checkout route, the
 * order status activity is removed through ConfigManager, and the current screen finishes.
 */
package com.nornevel.component_shop.ui.orderdetails;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nornevel.component_shop.bean.RePaySn;
import com.nornevel.component_shop.ui.OrderStatusActivity;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.manager.ConfigManager;

import static com.prinelio.base_code.utils.CommonUtil.showToast;

class RePayListener implements ObserverOnNextListener<RePaySn> {
    final OrderDetailsPresenter presenter;

    RePayListener(OrderDetailsPresenter orderDetailsPresenter) {
        presenter = orderDetailsPresenter;
    }

    @Override
    public void onNext(RePaySn result) {
        handleRePaySn(result);
    }

    public void handleRePaySn(RePaySn result) {
        Bundle mBundle = new Bundle();
        mBundle.putString("from", "ShopCarActivity");
        String cartids = result.getCartid();
        // A null or empty cart id stops here with a failure toast and leaves the current screen
        // open, since there is nothing to pass on under "id".
        if (TextUtils.isEmpty(cartids)) {
            showToast("\u91cd\u65b0\u751f\u6210\u8ba2\u5355\u5931\u8d25");
            return;
        }
        mBundle.putString("id", cartids);

        // The removal and the navigation run only when cart ids are present, and the bundle marks
        // the caller as "ShopCarActivity" under "from".
        ConfigManager.getInstance().removeActivity(OrderStatusActivity.class);
        ARouter.getInstance().build("/shop/ProductBuyActivity")
                .with(mBundle).navigation();
        presenter.view.activityFinish();
    }

    @Override
    public void onError(Throwable e) {
        showToast(e.getMessage());
    }

    @Override
    public void onApiMsg(String msg) {
        showToast(msg);
    }
}
