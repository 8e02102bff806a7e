/*
 * Lets the error view's reload action call DeviceManagementActivity.loadData(false), reaching the
 * activity through the MachineListCallback that created it.
 */
package com.nornevel.component_mine.ui.mydevice;

import com.prinelio.base_code.widget.LoadingHelperView;

class ReloadListener implements LoadingHelperView.OnClickReLoadListener {
    final MachineListCallback listCallback;

    ReloadListener(MachineListCallback listCallback) {
        this.listCallback = listCallback;
    }

    @Override
    public void onClickReLoading() {
        listCallback.activity.loadData(false);
    }
}
