/*
 * Retry handler for the error view shown when the first team page fails; a tap reruns the
 * activity's loadData.
 */
package com.nornevel.component_mine.ui.myteam;

import com.prinelio.base_code.widget.LoadingHelperView;

class TeamRetryListener implements LoadingHelperView.OnClickReLoadListener {
    final MyTeamCallback callback;

    TeamRetryListener(MyTeamCallback callback) {
        this.callback = callback;
    }

    public void onClickReLoading() {
        callback.activity.loadData(null);
    }
}
