/*
 * Reload action for the error view shown after a request failure. A tap calls reLoad on the
 * presenter's view.
 */
package com.nornevel.component_mine.ui.headset;

import com.prinelio.base_code.widget.LoadingHelperView;

class UserInfoReloadListener implements LoadingHelperView.OnClickReLoadListener {
    final UserInfoCallback callback;

    UserInfoReloadListener(UserInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClickReLoading() {
        callback.presenter.view.reLoad();
    }
}
