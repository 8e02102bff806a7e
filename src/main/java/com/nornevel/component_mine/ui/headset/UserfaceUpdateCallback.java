/*
 * Handles the reply to the avatar update sent by updateUserface. It holds the image path, the
 * target ImageView and the uploaded userface value until the reply arrives. Loading is shown
 * during the request through presenter.view, and a failure only toasts the exception message. On
 * success it draws the image into the view, saves userface on the cached user and posts an
 * UpDataEvent.
 */
package com.nornevel.component_mine.ui.headset;

import android.widget.ImageView;

import com.nornevel.component_mine.bean.event.UpDataEvent;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.bean.BaseBean;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.utils.AppInitializer;
import com.prinelio.base_code.utils.CommonUtil;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

class UserfaceUpdateCallback extends HttpManager.RequestCallback<HttpResult<BaseBean>> {

    final UserDataPresenter presenter;
    final String imagePath;
    final ImageView avatarView;
    final String userface;

    UserfaceUpdateCallback(UserDataPresenter presenter, String imagePath, ImageView avatarView, String userface) {
        this.presenter = presenter;
        this.imagePath = imagePath;
        this.avatarView = avatarView;
        this.userface = userface;
    }

    @Override
    public void onStart() {
        presenter.view.showLoading("");
    }

    @Override
    public void onFinish() {
        presenter.view.hideLoading();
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
        CommonUtil.showToast("更换成功");
        // Draws from imagePath, not from the userface value sent to the server.
        AppInitializer.loadImage(imagePath, avatarView);
        presenter.userStorage.getUser().setUserface(userface);
        EventBus.getDefault().post(new UpDataEvent());
    }
}
