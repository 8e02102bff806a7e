/*
 * Retrofit service whose single GET requests the full URL passed at call time and returns the raw
 * response body.
 */
package com.prinelio.base_code.net;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DynamicApiService<T> {

    @GET
    Observable<ResponseBody> getDynamicData(@Url String url);

}
