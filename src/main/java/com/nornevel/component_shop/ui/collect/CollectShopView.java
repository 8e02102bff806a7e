/*
 * Lists the callbacks the collection screen gives its presenter: show a loaded list, reload after
 * an error, and remove deleted items.
 */
package com.nornevel.component_shop.ui.collect;

import com.nornevel.component_shop.bean.CollectionBean;
import com.prinelio.base_code.base.inter.IBaseView;

import java.util.ArrayList;

public interface CollectShopView extends IBaseView {
    void setCollectBeanData(ArrayList<CollectionBean> list);
    void reLoad();

    void delCollect(ArrayList<CollectionBean> list);

}
