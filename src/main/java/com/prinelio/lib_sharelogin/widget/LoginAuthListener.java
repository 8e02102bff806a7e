/*
 * Receives the result of an authorization started by LoginLayout.login. On success it reads the
 * token, expiry, refresh token, openid and raw response when the result is an AccessTokenInfo,
 * then branches on the platform name. Errors are only logged, and cancellation is ignored.
 */
package com.prinelio.lib_sharelogin.widget;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.utils.Logger;

class LoginAuthListener implements AuthListener {
    final LoginLayout owner;
    LoginAuthListener(LoginLayout loginLayout){
        owner = loginLayout;
    }
    @Override
    public void onComplete(Platform platform, int action, BaseResponseInfo baseResponseInfo) {

        // Only an AccessTokenInfo carries token fields; any other BaseResponseInfo result skips
        // these reads.
        if (baseResponseInfo instanceof AccessTokenInfo) {

            AccessTokenInfo data = (AccessTokenInfo) baseResponseInfo;

            String token = data.getToken();// token 授权凭证
            long expiration = data.getExpiresIn();// 过期时间
            String refeshToken = data.getRefeshToken();// Token
            // 过期需要用到的refeshToken
            String openid = data.getOpenid();// authorID
            String res = baseResponseInfo.getOriginData();// 返回原始数据
        }
        if (platform.getName().equals("Wechat")) {

        } else if (platform.getName().equals("QQ")) {


        } else if (platform.getName().equals("SinaWeibo")) {

        }
    }

    @Override
    public void onError(Platform platform, int action, int errorCode, Throwable error) {
        // Tags the log line with the platform, the action code and the throwable.
        Logger.dd("orherlogin","onError:"+platform+",action:"+action+",error:"+error);
    }

    @Override
    public void onCancel(Platform platform, int action) {

    }
}
