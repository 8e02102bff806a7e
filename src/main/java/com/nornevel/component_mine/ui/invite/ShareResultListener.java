/*
 * Reports how the picture share ended as toasts: the exception's message on error, a fixed text on
 * cancel, and nothing on completion.
 */
package com.nornevel.component_mine.ui.invite;

import com.prinelio.base_code.utils.CommonUtil;
import com.prinelio.lib_sharelogin.util.PictureAsyncTaskSystem;

class ShareResultListener implements PictureAsyncTaskSystem.SystemSharedListener {
    final SharePosterClickListener sharer;

    ShareResultListener(SharePosterClickListener sharer) {
        this.sharer = sharer;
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
