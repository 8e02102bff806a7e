/*
 * Retry action for the share error view; it calls loadShareData again, which makes a fresh
 * ShareCallback for the new request.
 */
package com.nornevel.component_mine.ui.appset;

import com.prinelio.base_code.widget.LoadingHelperView;

class ShareRetryListener implements LoadingHelperView.OnClickReLoadListener {
    final ShareCallback parent;

    ShareRetryListener(ShareCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClickReLoading() {
        this.parent.activity.loadShareData();
    }
}
