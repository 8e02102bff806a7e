/*
 * Reports how a picture share started by AdapterTree.sharePictures ended. An error shows its
 * message as a toast, a cancel shows a fixed toast, and completion does nothing.
 */
package com.nornevel.component_home.friendcircle.adapter;

import com.prinelio.base_code.utils.CommonUtil;
import com.prinelio.lib_sharelogin.util.PictureAsyncTaskSystem;

class ShareCallback implements PictureAsyncTaskSystem.SystemSharedListener {

    final AdapterTree adapter;

    ShareCallback(AdapterTree adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(Exception e) {
        CommonUtil.showToast(e.getMessage());
    }

    @Override
    public void onCancel() {
        CommonUtil.showToast("取消分享");
    }

    @Override
    public void onComplete() {

    }
}
