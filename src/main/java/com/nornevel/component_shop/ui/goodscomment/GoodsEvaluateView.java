/*
 * View contract for the review screen, adding a reload callback to IBaseView.
 */
package com.nornevel.component_shop.ui.goodscomment;

import com.prinelio.base_code.base.inter.IBaseView;

public interface GoodsEvaluateView extends IBaseView
{
    void reLoad();
}
