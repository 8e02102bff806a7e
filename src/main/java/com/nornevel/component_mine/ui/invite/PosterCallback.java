/*
 * Handles the poster request for InviteFriendActiviy. A loading view is shown while the request
 * runs. A failure shows a toast and an error view with a retry, and a success fills the activity's
 * pager and invite number.
 */
package com.nornevel.component_mine.ui.invite;

import com.nornevel.component_mine.bean.SharedPosterBean;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.utils.CommonUtil;

import okhttp3.Request;

class PosterCallback extends HttpManager.RequestCallback<HttpResult<SharedPosterBean>> {
    final InviteFriendActiviy activity;
    PosterCallback(InviteFriendActiviy inviteFriendActiviy) {
        this.activity= inviteFriendActiviy;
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
    public void onFailure(Request request, Exception e) {
        CommonUtil.showToast(e.getMessage());
        activity.showError("",new PosterReloadListener(this));
    }

    @Override
    public void onSuccess(HttpResult<SharedPosterBean> result) {
        // An empty or missing poster list leaves the screen as it was, so on a first load
        // imageUrls stays null and the share dialog never gets share params.
        if (result.data.getPoster() != null && result.data.getPoster().size() > 0) {
            activity.imageUrls = result.data.getPoster();
            activity.inviteIdText.setText(result.data.getUsernumber() + "");
            // A fresh adapter is built from the reply on every success, replacing any earlier one.
            activity.viewPager.setAdapter(activity.new ImagePagerAdapter(result.data.getPoster()));

        }
    }
}
