/*
 * Login screen contract; returnLogin is called after login succeeds, before activityFinish.
 */
package com.nornevel.zmk.ui.login;

import com.prinelio.base_code.base.inter.IBaseView;

public interface LoginView extends IBaseView {

   void returnLogin();


}
