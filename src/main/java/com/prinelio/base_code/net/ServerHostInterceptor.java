/*
 * intercept and resolve share one rewrite rule, so OkHttp requests and URLs handed to other
 * clients reach the same server.
 */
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
        return chain.proceed(request.newBuilder().url(redirect(request.url())).build());
    }

    /** The URL the setting sends url to, for clients other than OkHttp. */
    public static String resolve(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        return parsed == null ? url : redirect(parsed).toString();
    }

    private static HttpUrl redirect(HttpUrl url) {
        // The property is read on each call, so setting or clearing it takes effect on the next
        // request.
        String server = System.getProperty(PROPERTY);
        if (server == null || !url.host().endsWith(".example")) {
            return url;
        }
        // A property that HttpUrl.get can't parse makes it throw.
        HttpUrl target = HttpUrl.get(server);
        // Only scheme, host and port come from the property, and any path it has is ignored, so
        // api.example/a?b=1 keeps /a?b=1 on the new host.
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }
}
