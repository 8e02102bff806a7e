/*
 * Screen contract for HomePresenter. Both retry listeners call reLoad, and refreshUi receives the
 * fetched home data.
 */
package com.nornevel.component_home.home;

import com.nornevel.component_home.bean.HomeDataBean;
import com.prinelio.base_code.base.inter.IBaseView;

public interface HomeView extends IBaseView {
    void reLoad();
    void refreshUi(HomeDataBean homeDataBean);
}
