/*
 * View contract for logistics: it receives the loaded data and can be asked to reload, which both
 * reload listeners call.
 */
package com.nornevel.component_shop.ui.logisticsInfo;

import com.nornevel.component_shop.bean.LogisticsInfoBean;
import com.prinelio.base_code.base.inter.IBaseView;

public interface LogisticsInfoView extends IBaseView
{
    void setLogisticsInfo(LogisticsInfoBean bean);
    void reLoad();
}
