/*
 * Retry action for the error view shown by PayStateCallback; it reruns the presenter's
 * pay-password state lookup each time it is tapped.
 */
package com.nornevel.component_mine.ui.payPass;

import com.prinelio.base_code.widget.LoadingHelperView;

class ReloadRetryListener implements LoadingHelperView.OnClickReLoadListener {
    final PayStateCallback callback;

    ReloadRetryListener(PayStateCallback paystatecallback) {
        callback = paystatecallback;
    }

    @Override
    public void onClickReLoading() {
        callback.presenter.loadPayPassState();
    }
}
