/*
 * Receives the result of loading the collection list. A successful list goes straight to the view,
 * an error shows a toast and an error state whose reload button calls back into the view through
 * ReloadClickListener, and API messages only become toasts.
 */
package com.nornevel.component_shop.ui.collect;

import com.nornevel.component_shop.bean.CollectionBean;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.utils.CommonUtil;

import java.util.ArrayList;

class CollectListListener implements ObserverOnNextListener<ArrayList<CollectionBean>> {
    final CollectShopPresenter presenter;

    CollectListListener(CollectShopPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(ArrayList<CollectionBean> result) {
        applyList(result);
    }

    public void applyList(ArrayList<CollectionBean> list) {

        presenter.view.setCollectBeanData(list);
    }

    @Override
    public void onError(Throwable e) {
        CommonUtil.showToast(e.getMessage());
        presenter.view.showError("", new ReloadClickListener(this));
    }

    @Override
    public void onApiMsg(String msg) {
        CommonUtil.showToast(msg);
    }
}
