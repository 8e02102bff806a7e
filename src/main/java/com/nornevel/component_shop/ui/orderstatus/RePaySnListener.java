/*
 * Handles the re-pay response for the order status screen. With non-empty cart ids it opens the
 * "/shop/ProductBuyActivity" route with "from" and "id" in a bundle, then finishes the screen
 * through the presenter's view.
 */
package com.nornevel.component_shop.ui.orderstatus;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nornevel.component_shop.bean.RePaySn;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;

import static com.prinelio.base_code.utils.CommonUtil.showToast;

class RePaySnListener implements ObserverOnNextListener<RePaySn> {
    final OrderStatusPresenter presenter;

    RePaySnListener(OrderStatusPresenter orderStatusPresenter) {
        presenter = orderStatusPresenter;
    }

    @Override
    public void onNext(RePaySn result) {
        handleRePaySn(result);
    }

    public void handleRePaySn(RePaySn result) {
        Bundle mBundle = new Bundle();
        mBundle.putString("from", "ShopCarActivity");
        String cartids = result.getCartid();
        // Null or empty cart ids end here with a failure toast; no navigation happens and the
        // screen stays open.
        if (TextUtils.isEmpty(cartids)) {
            showToast("\u91cd\u65b0\u751f\u6210\u8ba2\u5355\u5931\u8d25");
            return;
        }
        mBundle.putString("id", cartids);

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
