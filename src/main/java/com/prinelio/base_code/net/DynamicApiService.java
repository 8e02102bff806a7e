package com.prinelio.base_code.net;

import okhttp3.ai;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DynamicApiService<T> {

    @GET
    io.reactivex.f<ai> getDynamicData(@Url String url);

}
