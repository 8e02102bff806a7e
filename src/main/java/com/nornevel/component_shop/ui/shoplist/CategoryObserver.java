/*
 * Receives the outcome of the category list request for ShopListPresenter. A successful list goes
 * straight to the presenter's view through getSuccessCtag, while a thrown error or a message from
 * the API is only shown as a toast.
 */
package com.nornevel.component_shop.ui.shoplist;

import com.nornevel.component_shop.bean.GClassBean;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.utils.CommonUtil;

import java.util.ArrayList;

class CategoryObserver implements ObserverOnNextListener<ArrayList<GClassBean>> {
    final ShopListPresenter presenter;

    CategoryObserver(ShopListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(ArrayList<GClassBean> result) {
        dispatchCategories(result);
    }

    public void dispatchCategories(ArrayList<GClassBean> result) {
        // Reads the presenter's package-visible view field directly, so that field must still be
        // set when the result arrives.
        presenter.view.getSuccessCtag(result);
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
