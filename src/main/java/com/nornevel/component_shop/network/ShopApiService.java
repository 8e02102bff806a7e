/*
 * Declares the shop's Retrofit HTTP contract. Each method maps to one server path relative to the
 * Retrofit base URL and returns an RxJava Observable of HttpResult wrapping a response bean. Most
 * endpoints are form-encoded POSTs whose @Field names give the body keys. A few are GETs that send
 * @Query parameters in the URL instead. ShopApiCalls obtains an implementation through
 * RetrofitFactory.create2 and chains these Observables into caller observers.
 */
package com.nornevel.component_shop.network;

import com.nornevel.component_shop.bean.AddAddressBean;
import com.nornevel.component_shop.bean.AddressBean;
import com.nornevel.component_shop.bean.CollectBean;
import com.nornevel.component_shop.bean.CollectionBean;
import com.nornevel.component_shop.bean.CountBean;
import com.nornevel.component_shop.bean.GClassBean;
import com.nornevel.component_shop.bean.LogisticsInfoBean;
import com.nornevel.component_shop.bean.OnlineShoppingBean;
import com.nornevel.component_shop.bean.OrderDetailBean;
import com.nornevel.component_shop.bean.OrderStatusBean;
import com.nornevel.component_shop.bean.ProCommentBean;
import com.nornevel.component_shop.bean.ProductDeatilBean;
import com.nornevel.component_shop.bean.ProductOrderBean;
import com.nornevel.component_shop.bean.RePaySn;
import com.nornevel.component_shop.bean.SelectCartBean;
import com.nornevel.component_shop.bean.ShopCountBean;
import com.nornevel.component_shop.bean.ShopcartBean;
import com.nornevel.component_shop.bean.SubShopBean;
import com.prinelio.base_code.bean.BaseBean;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.bean.UserBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ShopApiService {

    /**
     * Posts to User/AddressAdd and parses the payload as AddAddressBean, not the BaseBean returned
     * by the edit and delete calls; the int isdefault is always sent.
     */
    @FormUrlEncoded
    @POST("User/AddressAdd")
    Observable<HttpResult<AddAddressBean>> addAddress(@Field("userid") int userid,
                                             @Field("phone") String phone,
                                             @Field("name") String name,
                                             @Field("pname") String pname,
                                             @Field("cname") String cname,
                                             @Field("rname") String rname,
                                             @Field("address") String address,
                                             @Field("isdefault") int isdefault);

    @FormUrlEncoded
    @POST("Cart/addCart")
    Observable<HttpResult<CountBean>> addCart(@Field("id") int id,
                                     @Field("userid") int userid,
                                     @Field("count") int count,
                                     @Field("attrid") String attrid);


    //收藏/取消商品
    @FormUrlEncoded
    @POST("Product/Collect")
    Observable<HttpResult<CollectBean>> addCollect(@Field("id") int id,
                                          @Field("userid") int userid,
                                          @Field("act") String act,
                                          @Field("attrid") String attrid);

    //设置默认地址
    @FormUrlEncoded
    @POST("User/SetAddressDefault")
    Observable<HttpResult<BaseBean>> addressDefault(@Field("userid") int userid,
                                           @Field("id") String id);

    //编辑地址
    @FormUrlEncoded
    @POST("User/AddressMod")
    Observable<HttpResult<BaseBean>> addressMod(@Field("userid") int userid,
                                       @Field("id") String id,
                                       @Field("phone") String phone,
                                       @Field("name") String name,
                                       @Field("pname") String pname,
                                       @Field("cname") String cname,
                                       @Field("rname") String rname,
                                       @Field("address") String address,
                                       @Field("isdefault") int isdefault);

    /**
     * userid is a String here, and the payload is parsed as UserBean.
     */
    @FormUrlEncoded
    @POST("User/cancelOrder")
    Observable<HttpResult<UserBean>> cancelOrder(@Field("userid") String userid,
                                        @Field("sn") String sn);

    /**
     * The payload is parsed as ShopCountBean, unlike the CountBean returned by the other delete
     * calls.
     */
    @FormUrlEncoded
    @POST("Cart/delCart")
    Observable<HttpResult<ShopCountBean>> delCart(@Field("userid") int userid,
                                                 @Field("id") String id);



    /**
     * Posts userid and a String id to User/delCollection; the payload is a CountBean.
     */
    @FormUrlEncoded
    @POST("User/delCollection")
    Observable<HttpResult<CountBean>> delCollection(@Field("userid") int userid,
                                           @Field("id") String id);



    /**
     * Posts userid and a String id to User/delHistory; the payload is a CountBean.
     */
    @FormUrlEncoded
    @POST("User/delHistory")
    Observable<HttpResult<CountBean>> delHistory(@Field("userid") int userid,
                                        @Field("id") String id);



    /**
     * Posts userid and a String id to User/AddressDel; the payload is a BaseBean.
     */
    @FormUrlEncoded
    @POST("User/AddressDel")
    Observable<HttpResult<BaseBean>> deleteAddress(@Field("userid") int userid,
                                          @Field("id") String id);

    /**
     * Posts to User/receiptGoods with a String userid and sn; the Java name determineProduct does
     * not match the path.
     */
    @FormUrlEncoded
    @POST("User/receiptGoods")
    Observable<HttpResult<BaseBean>> determineProduct(@Field("userid") String userid,
                                             @Field("sn") String sn);

    /**
     * The payload is a List of AddressBean; all four int fields, including id, are always sent.
     */
    @FormUrlEncoded
    @POST("User/Address")
    Observable<HttpResult<List<AddressBean>>> getAddress(@Field("userid") int userid,
                                                @Field("index") int index,
                                                @Field("limit") int limit,
                                                @Field("id") int id);
    /**
     * Only userid is sent; the payload is typed as an ArrayList rather than a List.
     */
    @FormUrlEncoded
    @POST("Cart/getCartList")
    Observable<HttpResult<ArrayList<ShopcartBean>>> getCartList(@Field("userid") int userid);


    /**
     * The key sent comes from the annotation, not the Java parameter name: psw goes out under the
     * key pass.
     */
    @FormUrlEncoded
    @POST("Login/login")
    Observable<HttpResult<UserBean>> getLogin(@Field("user") String user, @Field("pass") String psw);

    @GET("Index/getMallData")
    Observable<HttpResult<OnlineShoppingBean>> getOnLinMall(@Query("userid") int userid);

    /**
     * index and limit are paging fields; the payload is an ArrayList of CollectionBean, the same
     * type getProductHistory returns.
     */
    @FormUrlEncoded
    @POST("User/getProductCollection")
    Observable<HttpResult<ArrayList<CollectionBean>>> getProductCollection(@Field("userid") int userid,
                                                                  @Field("index") int index,
                                                                  @Field("limit") int limit);

    /**
     * /Product/Item
     *
     * @param id     商品id
     * @param userid userid
     */

    @GET("Product/Item")
    Observable<HttpResult<ProductDeatilBean>> getProductItem(@Query("id") int id, @Query("userid") int userid);

    /**
     * 浏览历史
     */
    @FormUrlEncoded
    @POST("User/getProductHistory")
    Observable<HttpResult<ArrayList<CollectionBean>>> getProductHistory(@Field("userid") int userid,
                                                               @Field("index") int index,
                                                               @Field("limit") int limit);

    /**
     * 获取商品评论
     */

    @GET("Product/proComment")
    Observable<HttpResult<ProCommentBean>> getproComment(@Query("id") int id,
                                                @Query("type") int type,
                                                @Query("index") int index,
                                                @Query("limit") int limit);


    /**
     * All eight fields are Strings, so any left null are dropped from the body.
     */
    @FormUrlEncoded
    @POST("User/publishComment")
    Observable<HttpResult<BaseBean>> goComment(@Field("userid") String userid,
                                      @Field("sn") String sn,
                                      @Field("gid") String gid,
                                      @Field("aid") String aid,
                                      @Field("score") String score,
                                      @Field("content") String content,
                                      @Field("pic") String pic,
                                      @Field("anonymous") String anonymous);


    /**
     * userid and type are Strings, and index and limit are ints that are always sent.
     */
    @FormUrlEncoded
    @POST("User/myOrder")
    Observable<HttpResult<List<OrderStatusBean>>> myOrder(@Field("userid") String userid,
                                                 @Field("type") String type,
                                                 @Field("index") int index,
                                                 @Field("limit") int limit);


    @GET("Product/getCategory")
    Observable<HttpResult<ArrayList<GClassBean>>> sendGClass();

    /**
     * couponid is an int and always sent; the blank lines inside the parameter list have no effect
     * on the request.
     */
    @FormUrlEncoded
    @POST("Order/sendOrder")
    Observable<HttpResult<SubShopBean>> sendOrder(@Field("userid") int userid,
                                         @Field("id") String id,

                                         @Field("remark") String remark,
                                         @Field("addressid") String addressid,

                                         @Field("deliverytype") String deliverytype,
                                         @Field("storeid") String storeid,
                                         @Field("couponid") int couponid);

    /**
     * act and count are sent together; the payload is a plain BaseBean.
     */
    @FormUrlEncoded
    @POST("Cart/updateCart")
    Observable<HttpResult<BaseBean>> updateCart(@Field("userid") int userid,
                             @Field("id") int id,
                             @Field("count") int count,
                             @Field("act") String act);

    /**
     * Posts to User/buyAgain; the payload is typed as RePaySn.
     */
    @FormUrlEncoded
    @POST("User/buyAgain")
    Observable<HttpResult<RePaySn>> rePaySn(@Field("userid") String userid,
                                   @Field("sn") String sn);


    /**
     * The inner type is the raw HttpResult, so callers get no typed payload.
     */
    @FormUrlEncoded
    @POST("User/orderRemind")
    Observable<HttpResult<HttpResult>> orderRemind(@Field("userid") String userid,
                                          @Field("sn")String sn);


    /**
     * Uses the same field keys as goComment but posts to User/proComment and types gid, aid, score
     * and anonymous as int, so each is always sent.
     */
    @FormUrlEncoded
    @POST("User/proComment")
    Observable<HttpResult<BaseBean>> proComment(@Field("userid") int userid,
                                       @Field("sn") String sn,
                                       @Field("gid") int gid,
                                       @Field("aid") int aid,
                                       @Field("score") int score,
                                       @Field("content") String content,
                                       @Field("pic") String pic,
                                       @Field("anonymous") int anonymous);

    /**
     * Three declarations post to Order/placeOrder. The two productOrder overloads differ in arity.
     * The all-orders variant needs a separate name, because a second productOrder(int, String)
     * would clash with the two-argument overload.
     */
    @FormUrlEncoded
    @POST("Order/placeOrder")
    Observable<HttpResult<ProductOrderBean>> productOrder(@Field("userid") int userid,
                                                 @Field("gid") String gid,
                                                 @Field("count") String count,
                                                 @Field("attrid") String attrid);


    /**
     * Sends only userid and id; the server distinguishes this call from the four-field one by the
     * fields present.
     */
    @FormUrlEncoded
    @POST("Order/placeOrder")
    Observable<HttpResult<ProductOrderBean>> productOrder( @Field("userid") int userid,
                                                  @Field("id") String id);

    /**
     * Same path and payload type as productOrder, but with an act field instead of id.
     */
    @FormUrlEncoded
    @POST("Order/placeOrder")
    Observable<HttpResult<ProductOrderBean>> productOrderall(@Field("userid") int userid,
                                                    @Field("act") String act);

    /**
     * reason and pic are Strings, omitted when null; the inner HttpResult is raw.
     */
    @FormUrlEncoded
    @POST("User/refund")
    Observable<HttpResult<HttpResult>> refund(@Field("userid") String userid,
                                     @Field("sn") String sn,
                                     @Field("reason") String reason,
                                     @Field("pic") String pic);

    /**
     * userid is an int here, unlike most order endpoints; the payload is a LogisticsInfoBean.
     */
    @FormUrlEncoded
    @POST("User/orderLogistics")
    Observable<HttpResult<LogisticsInfoBean>> OrderLogistics(@Field("userid") int userid,
                                                    @Field("sn") String sn);

    /**
     * Posts to User/OrderView; the Java name mySingleOrder does not match the path.
     */
    @FormUrlEncoded
    @POST("User/OrderView")
    Observable<HttpResult<OrderDetailBean>> mySingleOrder(@Field("userid") String userid,
                                                 @Field("sn") String sn);


    /**
     * id comes before userid in this signature, so ShopApiCalls.selectCart swaps its arguments
     * when calling it.
     */
    @FormUrlEncoded
    @POST("Cart/selectCart")
    Observable<HttpResult<SelectCartBean>> selectCart(@Field("id") String id,
                                             @Field("userid") int userid);

}
