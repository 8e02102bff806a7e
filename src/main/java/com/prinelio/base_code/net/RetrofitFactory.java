/*
 * Builds Retrofit service proxies that all share one lazily created OkHttpClient. create2 makes a
 * new Retrofit for each call against a fixed base URL with Gson conversion and RxJava2 call
 * adapters. getHttpClient builds the client once, adding TokenInterceptor and then
 * ServerHostInterceptor, which run in that order, and TLS settings from SslConfig.
 */
package com.prinelio.base_code.net;

import com.prinelio.base_code.http.TokenInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建Retrofit服务实例，共用一个http客户端
 */

public class RetrofitFactory {


    private static OkHttpClient httpClient;

    public static <T> T create2(final Class<T> service)
    {

        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://service.example/Api/")
                .client(getHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
               .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }

    public static OkHttpClient getHttpClient() {
        if (httpClient == null) {

            synchronized (RetrofitFactory.class) {
                // Checked again inside the lock, so two threads that both saw null build only one
                // client.
                if (httpClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

                    //添加token
                    builder.addInterceptor(new TokenInterceptor());
                    builder.addInterceptor(new ServerHostInterceptor());

                    builder.sslSocketFactory(SslConfig.getSslSocketFactory(), SslConfig.getTrustManager());
                    builder.hostnameVerifier(SslConfig.getHostnameVerifier());
                    httpClient = builder.build();
                }
            }
        }
        return httpClient;
    }

}
