/*
 * Retries the list request from the error view by calling loadData(false) on the activity held by
 * the failed request's callback.
 */
package com.nornevel.component_home.friendcircle.newhead;

import com.prinelio.base_code.widget.LoadingHelperView;

class NewsReloadListener implements LoadingHelperView.OnClickReLoadListener {

    final NewsListCallback listener;

    NewsReloadListener(NewsListCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClickReLoading() {
        listener.activity.loadData(false);
    }
}
