/*
 * Screen contract that the presenter's callbacks drive: it renders loaded user info, or restarts
 * loading after an error.
 */
package com.nornevel.component_mine.ui.headset;

import com.nornevel.component_mine.bean.UserInfo;
import com.prinelio.base_code.base.inter.IBaseView;

public interface UserDataView extends IBaseView {
    void reFreshUi(UserInfo data);

    void reLoad();
}
