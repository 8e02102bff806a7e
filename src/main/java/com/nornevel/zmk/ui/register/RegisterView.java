/*
 * Callbacks the presenter and observers use to update the register screen.
 */
package com.nornevel.zmk.ui.register;

import com.prinelio.base_code.base.inter.IBaseView;

public interface RegisterView extends IBaseView {
    void returnCode ();
    void canSetPass (boolean visible);
    String fromActivity();

}
