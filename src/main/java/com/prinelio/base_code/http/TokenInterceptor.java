/*
 * The token is read anew for each request, so a login or logout applies from the next call on.
 */
package com.prinelio.base_code.http;

import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.utils.CommonUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Sends the stored token, when there is one, as the "token" header of every request. */
public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        BaseApplication app = BaseApplication.getInstance();
        // Before the application or its storage exists, the request goes out untouched.
        String token = app == null || app.getUserStorage() == null ? null : app.getUserStorage().getToken();
        if (!CommonUtil.isBlank(token)) {
            // header() replaces any token header the request already had.
            request = request.newBuilder().header("token", token).build();
        }
        return chain.proceed(request);
    }
}
