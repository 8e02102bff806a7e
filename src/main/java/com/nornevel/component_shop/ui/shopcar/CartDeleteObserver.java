/*
 * Handles the reply to a batch delete of checked cart items. It compares the server's deleted
 * count with the size of the list it was given, and tells the view to remove those items only when
 * the two match.
 */
package com.nornevel.component_shop.ui.shopcar;

import com.nornevel.component_shop.bean.ShopCountBean;
import com.nornevel.component_shop.bean.ShopcartBean;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.utils.CommonUtil;

import java.util.ArrayList;

class CartDeleteObserver implements ObserverOnNextListener<ShopCountBean> {
    final ShopCarPresenter presenter;
    final ArrayList<ShopcartBean> list;

    CartDeleteObserver(ShopCarPresenter shopCarPresenter, ArrayList<ShopcartBean> shopcartBeans) {
        presenter = shopCarPresenter;
        list = shopcartBeans;
    }

    @Override
    public void onNext(ShopCountBean shopCountBean) {
        handleDeleteResult(shopCountBean);
    }

    public void handleDeleteResult(ShopCountBean shopCountBean) {
        //删除成功  成批删除
        if (shopCountBean.getDelcount() == list.size()) {
            CommonUtil.showToast("");
            //删除成功恢复到不可删除  //更新Ui
            presenter.view.delCart(list);

        } else {
            CommonUtil.showToast("删除失败，该商品不在购物车");
        }
    }

    @Override
    public void onError(Throwable e) {
        CommonUtil.showToast(e.getMessage());
    }

    @Override
    public void onApiMsg(String msg) {
        CommonUtil.showToast("");
    }
}
