/*
 * Declares the payment endpoints as a Retrofit service of form-encoded POST requests and offers
 * one static call for each. Every call builds the service through RetrofitFactory.create2 and maps
 * the reply's Observable through a new ResultTransformer's mapper. It then binds the result to the
 * caller's observer. The observers are raw types, so the caller has to expect the matching bean
 * itself: UserBean for checkPayPassword, AlipayBean for the balance and Alipay calls, and
 * WxpayBean for WeChat.
 */
package com.prinelio.lib_pay;

import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.bean.UserBean;
import com.prinelio.base_code.common.ResultTransformer;
import com.prinelio.base_code.net.RetrofitFactory;
import com.prinelio.lib_pay.bean.AlipayBean;
import com.prinelio.lib_pay.bean.WxpayBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The payment calls: each maps the reply's data to the observer, as the other areas' calls do. */
public class PayApi {

    interface PayService {
        @FormUrlEncoded
        @POST("User/UserInfo")
        Observable<HttpResult<UserBean>> userInfo(@Field("userid") int userid);

        @FormUrlEncoded
        @POST("Pay/balancePay")
        Observable<HttpResult<AlipayBean>> balancePay(@Field("userid") int userid, @Field("paytype") int paytype, @Field("paypass") String paypass, @Field("sn") String sn);

        @FormUrlEncoded
        @POST("Pay/aliPay")
        Observable<HttpResult<AlipayBean>> aliPay(@Field("userid") int userid, @Field("sn") String sn, @Field("type") int type);

        @FormUrlEncoded
        @POST("Pay/wxPay")
        Observable<HttpResult<WxpayBean>> wxPay(@Field("userid") int userid, @Field("sn") String sn, @Field("type") int type);
    }

    /** The user, whose ispaypass tells whether a pay password is set. */
    public static void checkPayPassword(int uid, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(PayService.class).userInfo(uid).map(helper.mapper), observer);
    }

    /** Pays the orders sn from the balance; paypass is the encrypted pay password. */
    public static void payWithPassword(int uid, int paytype, String paypass, String sn, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        // balancePay is declared to reply with AlipayBean, the same type as aliPay, even though it
        // pays from the balance.
        helper.bind(RetrofitFactory.create2(PayService.class).balancePay(uid, paytype, paypass, sn).map(helper.mapper), observer);
    }

    /** The signed order string Alipay's cashier takes. */
    public static void pay(int uid, String sn, int type, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(PayService.class).aliPay(uid, sn, type).map(helper.mapper), observer);
    }

    /** The prepay order WeChat's cashier takes. */
    public static void payWx(int uid, String sn, int type, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(PayService.class).wxPay(uid, sn, type).map(helper.mapper), observer);
    }
}
