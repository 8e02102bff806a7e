/*
 * Receives one page of the device list. The loading overlay is shown for the whole request, and
 * success hands result.data to the activity's setListData. Failure shows the error view with a
 * ReloadListener and toasts the exception message.
 */
package com.nornevel.component_mine.ui.mydevice;

import com.nornevel.component_mine.bean.MyMachineBean;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.utils.CommonUtil;

import java.util.ArrayList;

import okhttp3.Request;

class MachineListCallback extends HttpManager.RequestCallback<HttpResult<ArrayList<MyMachineBean>>> {
    final DeviceManagementActivity activity;

    MachineListCallback(DeviceManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading("");
    }

    @Override
    public void onFinish() {
        activity.hideLoading();
    }

    @Override
    public void onFailure(Request request, Exception ex) {
        // ReloadListener reaches the activity through this callback's field, so tapping reload
        // runs loadData again with the current page values.
        activity.showError("", new ReloadListener(this));
        CommonUtil.showToast(ex.getMessage());
    }

    @Override
    public void onSuccess(HttpResult<ArrayList<MyMachineBean>> result) {
        activity.setListData(result.data);
    }
}
