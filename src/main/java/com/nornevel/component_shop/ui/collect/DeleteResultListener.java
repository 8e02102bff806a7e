/*
 * Handles the server's reply to a delete. On success it shows a success toast and passes the same
 * list that was sent to the view's delCollect, so the view removes exactly the items requested;
 * the returned CountBean is not read. Errors and API messages only produce toasts and leave the
 * list unchanged.
 */
package com.nornevel.component_shop.ui.collect;

import com.nornevel.component_shop.bean.CollectionBean;
import com.nornevel.component_shop.bean.CountBean;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.utils.CommonUtil;

import java.util.ArrayList;

class DeleteResultListener implements ObserverOnNextListener<CountBean> {
    final CollectShopPresenter presenter;
    final ArrayList<CollectionBean> list;

    DeleteResultListener(CollectShopPresenter presenter, ArrayList<CollectionBean> list) {
        this.presenter = presenter;
        this.list = list;
    }

    @Override
    public void onNext(CountBean result) {
        onDeleteSuccess(result);
    }

    public void onDeleteSuccess(CountBean bean) {
        CommonUtil.showToast("删除成功");
        presenter.view.delCollect(list);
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
