package com.nornevel.component_home.network;

import com.nornevel.component_home.bean.HomeDataBean;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.bean.UserBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 首页网络接口定义
 */
public interface HomeApiService {
    
    /**
     * 获取首页数据
     */
    @GET("Index/getMallData")
    Observable<HttpResult<HomeDataBean>> getHomeData();

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("Login/login")
    Observable<HttpResult<UserBean>> getLogin(@Field("user") String phone, @Field("pass") String pass);
}
