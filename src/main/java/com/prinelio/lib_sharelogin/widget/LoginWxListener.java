/*
 * Click handler for the Wechat icon; it passes wxLoginType to the owning LoginLayout's login,
 * which resolves it to a platform.
 */
package com.prinelio.lib_sharelogin.widget;

import android.view.View;

class LoginWxListener implements View.OnClickListener {
    final LoginLayout owner;
    LoginWxListener(LoginLayout loginLayout){
        owner = loginLayout;
    }
    //点击事件
    @Override
    public void onClick(View v) {
        owner.login(LoginLayout.wxLoginType);

    }
}
