/*
 * Receives the result of the nickname or work update that submitName starts, and shows the
 * activity's loading indicator for the length of the request. On failure it only toasts the
 * exception message, and the screen stays open for another attempt. On success it notifies
 * UpDataEvent subscribers and writes the typed text into the cached user's realname only when
 * editType is 0. It then posts a NameEventBean carrying the text and its type, and closes the
 * activity.
 */
package com.nornevel.component_mine.ui.headset;

import com.nornevel.component_mine.bean.event.NameEventBean;
import com.nornevel.component_mine.bean.event.UpDataEvent;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.BaseBean;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.utils.CommonUtil;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

class NameUpdateCallback extends HttpManager.RequestCallback<HttpResult<BaseBean>> {

    final UserNameActivity activity;

    NameUpdateCallback(UserNameActivity activity) {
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

    /**
     * 请求失败返回失败信息
     */
    @Override
    public void onFailure(Request request, Exception error) {
        CommonUtil.showToast(error.getMessage());
    }

    /**
     * 这里是已经知道具体的回调结果类型,所以范型可以直接换成具体的就好
     */
    @Override
    public void onSuccess(HttpResult<BaseBean> result) {
        CommonUtil.showToast("修改成功");
        EventBus.getDefault().post(new UpDataEvent());
        // editType 1 is the work field, so the cached user is left unchanged in that case.
        if (activity.editType == 0) {
            BaseApplication.getInstance().getUserStorage().getUser().setRealname(activity.nameInput.getText().toString());
        }

        EventBus.getDefault().post(new NameEventBean(activity.nameInput.getText().toString(), activity.editType));
        activity.finish();
    }
}
