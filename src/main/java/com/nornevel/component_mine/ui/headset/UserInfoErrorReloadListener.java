/*
 * Reload action for the error view shown after a server error. A tap reaches the view through
 * callback.presenter and calls reLoad.
 */
package com.nornevel.component_mine.ui.headset;

import com.prinelio.base_code.widget.LoadingHelperView;

class UserInfoErrorReloadListener implements LoadingHelperView.OnClickReLoadListener {
    final UserInfoCallback callback;

    UserInfoErrorReloadListener(UserInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClickReLoading() {
        callback.presenter.view.reLoad();
    }
}
