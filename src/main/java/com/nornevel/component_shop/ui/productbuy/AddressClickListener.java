package com.nornevel.component_shop.ui.productbuy;

import android.view.View;

class AddressClickListener implements View.OnClickListener {
    final ProductBuyPresenter presenter;

    AddressClickListener(ProductBuyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (presenter.userStorage.isgoLogin()) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/shop/AddressActivity").navigation();
        }
    }
}
