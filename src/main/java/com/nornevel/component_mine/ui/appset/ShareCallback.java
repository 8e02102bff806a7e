/*
 * Loads share data for the dialog's ShareLayout. On success it enables sharing and passes the URL,
 * topic, description and logo, adding an encoded parentid parameter for a logged-in user. A
 * failure shows a toast and the error view, whose retry calls loadShareData again.
 */
package com.nornevel.component_mine.ui.appset;

import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.bean.ShareBean;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.utils.CommonUtil;
import com.prinelio.base_code.utils.EncodeUtil;

import java.io.UnsupportedEncodingException;

import okhttp3.Request;

class ShareCallback extends HttpManager.RequestCallback<HttpResult<ShareBean>> {
    final AppSetActivity activity;

    ShareCallback(AppSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showLoading("");
    }

    @Override
    public void onSuccess(HttpResult<ShareBean> result) {

        ShareBean shareBean = result.data;

        // shareLayout must already be set by the dialog binding, or this line throws.
        this.activity.shareLayout.setCanShare(true);

        String url = shareBean.getUrl();

        // Guests get the plain URL. For a logged-in user with uid 42, the UTF-8 bytes of "42" are
        // encoded and appended after ?parentid=.
        if (BaseApplication.getInstance().getUserStorage().isLogin()) {
            String key = "" + BaseApplication.getInstance().getUserStorage().getUid();
            try {
                url += "?parentid=" + EncodeUtil.encode(key.getBytes("UTF8"));
            } catch (UnsupportedEncodingException e) {
                // If UTF8 is unsupported, the URL is still shared, just without parentid.
                e.printStackTrace();
            }
        }
        this.activity.shareLayout.setShareParams(url, shareBean.getTopic(),
                shareBean.getDesc(), shareBean.getLogo());
    }

    @Override
    public void onFinish() {
        this.activity.hideLoading();
    }

    @Override
    public void onFailure(Request request, Exception e) {
        CommonUtil.showToast(e.getMessage());

        this.activity.showError("", new ShareRetryListener(this));
    }
}
