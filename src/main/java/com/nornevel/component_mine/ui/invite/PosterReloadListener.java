/*
 * Retry handler for the poster error view; it reruns loadData with no saved state, which sends a
 * new request with a new PosterCallback.
 */
package com.nornevel.component_mine.ui.invite;

import com.prinelio.base_code.widget.LoadingHelperView;

class PosterReloadListener implements LoadingHelperView.OnClickReLoadListener {
    final PosterCallback callback;

    PosterReloadListener(PosterCallback posterCallback) {
        this.callback=posterCallback;
    }

    @Override
    public void onClickReLoading() {
        callback.activity.loadData(null);
    }
}
