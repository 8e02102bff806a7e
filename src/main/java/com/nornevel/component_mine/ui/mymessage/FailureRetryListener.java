/*
 * Retry handler for the error view shown when the message list request fails with an exception; a
 * tap asks the message view to reload.
 */
package com.nornevel.component_mine.ui.mymessage;

import com.prinelio.base_code.widget.LoadingHelperView;

class FailureRetryListener implements LoadingHelperView.OnClickReLoadListener {
    final MessageListCallback callback;

    FailureRetryListener(MessageListCallback callback) {
        this.callback = callback;
    }

    public void onClickReLoading() {
        callback.presenter.view.reLoad();
    }
}
