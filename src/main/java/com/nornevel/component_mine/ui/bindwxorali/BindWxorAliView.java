/*
 * Implemented by the binding screen. The presenter's callbacks call reFreshUI after the load,
 * loadAli with the sign-in string, and aliName or wxName after a bind.
 */
package com.nornevel.component_mine.ui.bindwxorali;

import com.nornevel.component_mine.bean.RelnameBean;
import com.prinelio.base_code.base.inter.IBaseView;

public interface BindWxorAliView extends IBaseView {
    /** Starts Alipay's authorisation with the server's sign-in string. */
    void loadAli(String authInfo);

    void reLoad();

    void reFreshUI(RelnameBean bean);

    void wxName(String name);

    void aliName(String name);
}
