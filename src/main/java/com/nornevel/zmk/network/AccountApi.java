/*
 * Wraps each account request in the same pipeline: a fresh AppApiService proxy from
 * RetrofitFactory.create2, a call to one endpoint, a map through a new ResultTransformer's mapper
 * that turns the HttpResult envelope into its payload, and a bind that joins the mapped stream to
 * the caller's observer. Every method is static and builds its own transformer, so no state is
 * shared between requests. The mapped Observable is also returned to the caller.
 */
package com.nornevel.zmk.network;

import com.nornevel.component_mine.bean.CodeBean;
import com.nornevel.zmk.bean.WXLoginBean;
import com.prinelio.base_code.common.ResultTransformer;
import com.prinelio.base_code.bean.UserBean;
import com.prinelio.base_code.net.RetrofitFactory;

import io.reactivex.Observer;
import io.reactivex.Observable;

public class AccountApi {

    /**
     * LoginPresenter.login discards the returned Observable, so its observer gets the UserBean
     * only through the bind call.
     */
    public static Observable<UserBean> login(String username, String password,Observer observable) {
        ResultTransformer<UserBean> transformer = new ResultTransformer<>();
        Observable<UserBean> o = RetrofitFactory
                .create2(AppApiService.class)
                .getLogin(username,password)
                .map(transformer.mapper);
        transformer.bind(o, observable);
        return o;
    }

    /**
     * Phone registration: code is posted unchanged as the code field alongside parent_id and pass,
     * and the answer payload is a CodeBean.
     */
    public static Observable<CodeBean> register(String phone,
                                              String parent_id,
                                              String code,
                                              String pass,Observer observable) {
        ResultTransformer<CodeBean> transformer = new ResultTransformer<>();
        Observable<CodeBean> o = RetrofitFactory
                .create2(AppApiService.class)
                .getRegister(phone,parent_id,code,pass)
                .map(transformer.mapper);
        transformer.bind(o, observable);
        return o;
    }

    /**
     * WeChat bind-and-register posts to Login/wxBind and yields a WXLoginBean; the argument
     * nicknamee is sent as the form field nickname, and the other twelve arguments go out under
     * their own names.
     */
    public static Observable<WXLoginBean> registerWX(String phone,
                                           String parent_id,
                                           String code,
                                           String pass,
                                           String pname,
                                           String cname,
                                           String rname,
                                           String sex,
                                           String nicknamee,
                                           String userface,
                                           String openid,
                                           String unionid,
                                           String realname, Observer observable) {
        ResultTransformer<WXLoginBean> transformer = new ResultTransformer<>();
        Observable<WXLoginBean> o = RetrofitFactory
                .create2(AppApiService.class)
                .getRegisterWX(phone,parent_id,code,pass,pname,cname,rname,sex,nicknamee,userface,openid,unionid,realname)
                .map(transformer.mapper);
        transformer.bind(o, observable);
        return o;
    }

    /**
     * len goes out unchanged as the len field of Register/getRegVerifCode.
     */
    public static Observable<CodeBean> sendRegCode(String phone, int len, Observer observable) {
        ResultTransformer<CodeBean> transformer = new ResultTransformer<>();
        Observable<CodeBean> o = RetrofitFactory
                .create2(AppApiService.class)
                .getRegCode(phone,len)
                .map(transformer.mapper);
        transformer.bind(o, observable);
        return o;
    }

    /**
     * Same shape as sendRegCode but aimed at Login/getBindVerifCode instead of the registration
     * endpoint.
     */
    public static Observable<CodeBean> sendRegCodeWX(String phone, int len, Observer observable) {
        ResultTransformer<CodeBean> transformer = new ResultTransformer<>();
        Observable<CodeBean> o = RetrofitFactory
                .create2(AppApiService.class)
                .getRegCodeWX(phone,len)
                .map(transformer.mapper);
        transformer.bind(o, observable);
        return o;
    }
}
