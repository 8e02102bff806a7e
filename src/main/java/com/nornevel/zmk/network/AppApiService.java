/*
 * Declares the account endpoints that AccountApi calls through Retrofit. Each one is a
 * form-encoded POST whose @Field names become the body keys, and each emits an HttpResult wrapping
 * the payload type that AccountApi later unwraps. The paths carry no leading slash, so Retrofit
 * resolves them against the base URL's path rather than the host root.
 */
package com.nornevel.zmk.network;

import com.nornevel.component_mine.bean.CodeBean;
import com.nornevel.zmk.bean.WXLoginBean;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.bean.UserBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppApiService {
    //获取注册验证码
    @POST("Register/getRegVerifCode")
    @FormUrlEncoded
    Observable<HttpResult<CodeBean>> getRegCode(@Field("phone") String phone, @Field("len") int len);

    //注册
    @POST("Register/create")
    @FormUrlEncoded
    Observable<HttpResult<CodeBean>> getRegister(@Field("phone") String phone,
                                               @Field("parent_id") String parent_id,
                                               @Field("code") String code,
                                               @Field("pass") String pass);

    //注册
    @POST("Login/wxBind")
    @FormUrlEncoded
    Observable<HttpResult<WXLoginBean>> getRegisterWX(@Field("phone") String phone,
                                                @Field("parent_id") String parent_id,
                                                @Field("code") String code,
                                                @Field("pass") String pass,
                                                @Field("pname") String pname,
                                                @Field("cname") String cname,
                                                @Field("rname") String rname,
                                                @Field("sex") String sex,
                                                @Field("nickname") String nickname,
                                                @Field("userface") String userface,
                                                @Field("openid") String openid,
                                                @Field("unionid") String unionid,
                                                @Field("realname") String realname);

    //登录
    @POST("Login/login")
    @FormUrlEncoded
    Observable<HttpResult<UserBean>> getLogin(@Field("user") String user,
                                                 @Field("pass") String pass);


    //获取微信绑定验证码
    @POST("Login/getBindVerifCode")
    @FormUrlEncoded
    Observable<HttpResult<CodeBean>> getRegCodeWX(@Field("phone") String phone, @Field("len") int len);
}
