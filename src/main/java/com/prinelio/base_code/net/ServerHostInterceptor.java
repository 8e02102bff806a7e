package com.prinelio.base_code.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The server setting: when the system property "zmk.server" holds a base URL (http://host:port),
 * requests to the placeholder hosts (*.example) go to it instead, path and query unchanged.
 * Without it the URLs stay as written.
 */
public class ServerHostInterceptor implements Interceptor {
    public static final String PROPERTY = "zmk.server";

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(PROPERTY);
        if (server != null && request.url().host().endsWith(".example")) {
            HttpUrl target = HttpUrl.get(server);
            HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
