/*
 * Stores a loaded product detail in the presenter and refreshes the view, or shows the empty state
 * when the result is null.
 */
package com.nornevel.component_shop.ui.gooddeatil;

import com.nornevel.component_shop.bean.ProductDeatilBean;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.utils.CommonUtil;

class DetailResultListener implements ObserverOnNextListener<ProductDeatilBean> {
    final GoodDetailPresenter presenter;

    DetailResultListener(GoodDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(ProductDeatilBean result) {
        applyDetail(result);
    }

    public void applyDetail(ProductDeatilBean bean) {
        if (bean != null) {
            presenter.productDetail = bean;
            presenter.view.refreshUi(bean);
            // refreshUi runs before collectState and goodId are updated, so during that call the
            // presenter still holds their earlier values (0 on the first load). Integer.valueOf
            // throws when the id is not numeric.
            presenter.collectState = bean.getIsCollect();
            presenter.goodId = Integer.valueOf(bean.getId());
        } else {
            presenter.view.showEmpty("");
        }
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
