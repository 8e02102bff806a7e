/*
 * Click handler for the QQ icon; it passes qqLoginType to the owning LoginLayout's login, which
 * resolves it to a platform.
 */
package com.prinelio.lib_sharelogin.widget;

import android.view.View;

class LoginQqListener implements View.OnClickListener {
    final LoginLayout owner;
    LoginQqListener(LoginLayout loginLayout){
        owner = loginLayout;
    }

    @Override
    public void onClick(View v) {
        owner.login(LoginLayout.qqLoginType);
    }
}
