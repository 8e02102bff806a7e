/*
 * Click handler for the Weibo icon; it passes sinaLoginType to the owning LoginLayout's login,
 * which resolves it to a platform.
 */
package com.prinelio.lib_sharelogin.widget;

import android.view.View;

class LoginSinaListener implements View.OnClickListener {
    final LoginLayout owner;
    LoginSinaListener(LoginLayout loginLayout){
        owner = loginLayout;
    }
    //点击事件
    @Override
    public void onClick(View v) {
        owner.login(LoginLayout.sinaLoginType);
    }
}
