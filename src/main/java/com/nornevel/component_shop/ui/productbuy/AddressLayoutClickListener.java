/*
 * Handles a tap on the filled-in address block set up by ProductBuyPresenter.bindAddress; like the
 * prompt's listener, it opens the address activity only when userStorage.isgoLogin() is true.
 */
package com.nornevel.component_shop.ui.productbuy;

import com.alibaba.android.arouter.launcher.ARouter;
import android.view.View;

class AddressLayoutClickListener implements View.OnClickListener {
    final ProductBuyPresenter presenter;
    AddressLayoutClickListener(ProductBuyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (presenter.userStorage.isgoLogin()) {
            ARouter.getInstance().build("/shop/AddressActivity").navigation();
        }
    }
}
