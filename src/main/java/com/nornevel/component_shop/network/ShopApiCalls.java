/*
 * Static entry points that turn caller arguments into ShopApiService requests and hand the
 * resulting stream to an observer the caller supplies. Every method runs the same pipeline. It
 * obtains a service from RetrofitFactory.create2 and calls one endpoint, passing the arguments
 * straight through. It then applies helper.mapper and gives the mapped Observable and the observer
 * to helper.bind. No field is shared between calls, so the methods can be called in any order and
 * each call builds its own pipeline. Some wrappers rename or reorder the service call, so a
 * wrapper's name does not always match the endpoint it reaches.
 */
package com.nornevel.component_shop.network;

import com.prinelio.base_code.net.RetrofitFactory;
import com.prinelio.base_code.common.ResultTransformer;

import io.reactivex.Observer;

/**
 * Wrappers around ShopApiService. Each call makes its own ResultTransformer and service proxy, maps the
 * response with that helper's mapper, then subscribes the given observer through the same
 * helper. Observer and ResultTransformer are raw types, so nothing checks at compile time that the observer
 * accepts what the mapper yields. A mismatch can only fail at runtime.
 */
public class ShopApiCalls {

    /**
     * Takes no request arguments: sendGClass is a GET to Product/getCategory with no parameters,
     * so nothing from the caller shapes the request.
     */
    public static void loadGoodsClasses(Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .sendGClass().map(helper.mapper), observer);

    }

    /**
     * id and userid become query parameters of the Product/Item GET; both are ints, so both are
     * always sent.
     */
    public static void loadProductItem(int id, int userid, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .getProductItem(id, userid).map(helper.mapper), observer);
    }


    public static void addProductCollection(int id, int userid, String act, String attrid, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .addCollect(id, userid, act, attrid).map(helper.mapper), observer);
    }

    /**
     * count is forwarded unchanged to Cart/addCart; no range check happens here, so zero or
     * negative counts reach the server as given.
     */
    public static void addToCart(int id, int userid, int count, String attrid, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .addCart(id, userid, count, attrid).map(helper.mapper), observer);
    }


    /**
     * type, index and limit go out unchanged as query parameters of the Product/proComment GET.
     */
    public static void loadProComments(int id, int type, int index, int limit, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .getproComment(id, type, index, limit).map(helper.mapper), observer);
    }


    /**
     * Three wrappers post to the same Order/placeOrder path. This one sends gid, count and attrid,
     * placeOrderById sends only id, and placeOrderAll sends act, so the server can tell them apart
     * only by which fields are present.
     */
    public static void placeOrderWithAttributes(int userid, String gid, String count, String attrid, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .productOrder(userid, gid, count, attrid).map(helper.mapper), observer);
    }

    /**
     * Selects the two-argument productOrder overload, so the body carries userid and id but no
     * gid, count or attrid.
     */
    public static void placeOrderById(int userid, String id, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .productOrder(userid, id).map(helper.mapper), observer);
    }

    /**
     * Hard-codes act to "all"; this method gives callers no way to send another act value.
     */
    public static void placeOrderAll(int userid, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .productOrderall(userid, "all").map(helper.mapper), observer);
    }

    /**
     * All four ints, including id, are always sent as form fields to User/Address.
     */
    public static void loadAddresses(int userid, int index, int limit, int id, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .getAddress(userid, index, limit, id).map(helper.mapper), observer);
    }

    public static void setDefaultAddress(int userid, String id, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .addressDefault(userid, id).map(helper.mapper), observer);
    }

    public static void deleteAddress(int userid, String id, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .deleteAddress(userid, id).map(helper.mapper), observer);
    }

    /**
     * Arguments map one-to-one, in the same order, onto addressMod's form fields; isdefault is an
     * int and always sent, while null Strings are left out of the body.
     */
    public static void modifyAddress(int userid, String id, String phone, String name, String pname,
                                     String cname, String rname, String address, int isdefault, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .addressMod(userid, id, phone, name, pname, cname, rname, address, isdefault)
                        .map(helper.mapper), observer);
    }


    /**
     * Same field set as modifyAddress without id, posted to User/AddressAdd.
     */
    public static void addAddress(int userid, String phone, String name, String pname,
                                   String cname, String rname, String address, int isdefault, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .addAddress(userid, phone, name, pname, cname, rname, address, isdefault)
                        .map(helper.mapper), observer);
    }

    public static void loadCartList(int userid, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .getCartList(userid).map(helper.mapper), observer);
    }

    /**
     * act travels as a form field alongside count; this wrapper checks neither value.
     */
    public static void updateCart(int userid, int id, int count, String act, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .updateCart(userid, id, count, act).map(helper.mapper), observer);
    }

    public static void deleteCartItem(int userid, String id, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .delCart(userid, id).map(helper.mapper), observer);
    }


    /**
     * The wrapper takes (userid, id) but the service's selectCart expects (id, userid), so the
     * call swaps them; keep this swap in step if either signature changes.
     */
    public static void selectCart(int userid, String id, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .selectCart(id, userid).map(helper.mapper), observer);
    }


    /**
     * couponid is the only int besides userid, so it is always present; the five String fields are
     * omitted from the body when null.
     */
    public static void submitOrder(int userid, String id, String remark, String addressid,
                                   String deliverytype, String storeid, int couponid, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .sendOrder(userid, id, remark, addressid, deliverytype, storeid, couponid)
                        .map(helper.mapper), observer);
    }


    /**
     * A GET with userid as a query parameter, unlike the form POSTs around it.
     */
    public static void loadOnlineMall(int userid, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .getOnLinMall(userid).map(helper.mapper), observer);
    }


    /**
     * index and limit are passed through unchanged for paging User/getProductCollection.
     */
    public static void loadProductCollection(int userid, int index, int limit, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .getProductCollection(userid, index, limit).map(helper.mapper), observer);
    }


    public static void deleteCollection(int userid, String id, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .delCollection(userid, id).map(helper.mapper), observer);
    }


    /**
     * index and limit are passed through unchanged for paging User/getProductHistory.
     */
    public static void loadProductHistory(int userid, int index, int limit, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .getProductHistory(userid, index, limit).map(helper.mapper), observer);
    }


    public static void deleteHistory(int userid, String id, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .delHistory(userid, id).map(helper.mapper), observer);
    }

    /**
     * userid is a String for this wrapper and most of the order wrappers below, unlike the int
     * userid of the cart and address calls, so callers convert at the call site.
     */
    public static void loadMyOrders(String userid, String type, int index, int limit, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .myOrder(userid, type, index, limit).map(helper.mapper), observer);
    }

    //取消订单
    public static void cancelOrder(String userid, String sn, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .cancelOrder(userid, sn).map(helper.mapper), observer);
    }
    //确认收货

    public static void confirmReceipt(String userid, String sn, Observer observer) {
        // Calls determineProduct, which posts to User/receiptGoods; the wrapper and service names
        // differ.
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .determineProduct(userid, sn).map(helper.mapper), observer);
    }

    public static void remindOrder(String userid, String sn, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        // The service types this stream as HttpResult nested in a raw HttpResult, so the observer
        // receives whatever the mapper yields from that.
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .orderRemind(userid, sn).map(helper.mapper), observer);
    }

    public static void loadLogistics(int userid, String sn, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        // Unlike the neighboring order wrappers, userid is an int here, matching OrderLogistics.
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .OrderLogistics(userid, sn).map(helper.mapper), observer);
    }

    public static void loadSingleOrder(String userid, String sn, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        // Reaches User/OrderView through mySingleOrder.
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .mySingleOrder(userid, sn).map(helper.mapper), observer);
    }

    //再次购买
    public static void repayOrder(String userid, String sn, Observer observer) {
        ResultTransformer helper = new ResultTransformer<>();
        // Calls rePaySn, which posts to User/buyAgain.
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .rePaySn(userid, sn).map(helper.mapper), observer);
    }

    public static void submitComment(String userid, String sn, String gid, String aid, String score, String content, String pic, String anonymous, Observer observer) {

        // Every field, including score and anonymous, is a String and goes to User/publishComment
        // through goComment.
        ResultTransformer helper = new ResultTransformer<>();
        helper.bind(RetrofitFactory.create2(ShopApiService.class)
                        .goComment(userid, sn, gid, aid,score,content,pic,anonymous).map(helper.mapper), observer);
    }


}
