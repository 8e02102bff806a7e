/*
 * Presenter for the order-confirmation screen: it sends the order lookup and submit requests
 * through ShopApiCalls, each wrapped in an ApiObserver that reports to ProductOrderObserver or
 * PaySubmitObserver. Those observers write results into productOrder and orderList and call back
 * into the ProductView. It also wires the address panel and opens the pay page after a successful
 * submit. Every observer it creates is kept in disposables, so release() has to be called when the
 * screen goes away to cancel pending requests and drop the weak view reference.
 */
package com.nornevel.component_shop.ui.productbuy;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevel.component_shop.R;
import com.nornevel.component_shop.bean.ProductOrderBean;
import com.nornevel.component_shop.network.ShopApiCalls;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserStorage;
import com.prinelio.base_code.net.ApiObserver;
import com.prinelio.base_code.utils.CommonUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ProductBuyPresenter {
    private WeakReference<ProductView> viewRef;
    private Context context;
    /**
     * Kept as a plain field as well as in viewRef; the package-private observers read this field
     * to push results to the screen.
     */
    ProductView view;
    protected List<Disposable> disposables = new ArrayList<>();
    UserStorage userStorage;
    ProductOrderBean productOrder;
    List<ProductOrderBean.OrderListEntity> orderList;

    public ProductBuyPresenter(Context context, ProductView view) {
        this.view = view;
        this.context = context;
        viewRef = new WeakReference<>(view);
        this.view = viewRef.get();
        userStorage = BaseApplication.getInstance().getUserStorage();
    }

    /**
     * Wraps a result listener in an ApiObserver that holds the context weakly and shows a progress
     * indicator when isShowProgress is true, and registers it so release() can dispose it.
     */
    protected <E> ApiObserver createRequest(ObserverOnNextListener<E> onNextListener, final Boolean isShowProgress) {
        ApiObserver apiObserver = new ApiObserver(onNextListener, new WeakReference<>(this.context), isShowProgress);
        this.disposables.add(apiObserver);
        return apiObserver;
    }

    /**
     * 检验支付信息
     *
     * @param uid
     * @param goods
     * @param name
     * @param phone
     * @param addid
     * @param remark
     */
    public void checkAndSubmitOrder(int uid, String goods, String name, String phone, int addid, String remark, int Paytype) {
        // Phone is the only field checked: an empty phone is taken as no delivery address chosen,
        // so no request is sent, while uid, goods and addid are passed on as given.
        if (TextUtils.isEmpty(phone)) {//请正确填写
            CommonUtil.showToast("请填写收货地址");
            return;
        }
        // attr 用空
        submitOrder(uid, goods, "" + name, phone, "", "" + remark, Paytype);

    }

    /**
     * 提交订单
     *
     * @param uid
     * @param cartIds
     * @param remark
     * @param addressId
     * @param deliveryType
     * @param storeId
     * @param couponId
     */
    public void submitOrder(int uid, String cartIds, String remark, String addressId, String deliveryType, String storeId, int couponId) {
        ShopApiCalls.submitOrder(uid, cartIds, remark, addressId, deliveryType, storeId, couponId, createRequest(new PaySubmitObserver(this), true));
    }

    /**
     * 请求订单详情(放好多个ids用，分隔)
     *
     * @param uid
     * @param goodsId
     * @param count
     * @param attrId
     */
    public void requestPayment(int uid, String goodsId, String count, String attrId) {
        ShopApiCalls.placeOrderWithAttributes(uid, goodsId, count, attrId, createProductObserver());
    }

    /**
     * 获取某一个订单
     *
     * @param uid
     * @param ids
     */
    public void requestOrderDetail(int uid, String ids) {
        ShopApiCalls.placeOrderById(uid, ids, createProductObserver());
    }

    /**
     * 获取多个订单
     *
     * @param uid
     */
    public void requestOrderInfo(int uid) {
        ShopApiCalls.placeOrderAll(uid, createProductObserver());
    }

    /**
     * Shared by all three order queries, so every response, whichever endpoint served it, updates
     * the same presenter fields and view.
     */
    private Observer createProductObserver() {
        return createRequest(new ProductOrderObserver(this), true);
    }


    public void bindAddress(View view, ProductOrderBean.AddressEntity addressEntity) {
        TextView tv_add_address = view.findViewById(R.id.tv_add_address);
        LinearLayout ll_address = view.findViewById(R.id.ll_address);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_phone = view.findViewById(R.id.tv_phone);
        TextView tv_position = view.findViewById(R.id.tv_position);
        tv_add_address.setOnClickListener(new AddressClickListener(this));
        ll_address.setOnClickListener(new AddressLayoutClickListener(this));
        //绑定数据
        if (addressEntity == null) {
            tv_add_address.setVisibility(View.VISIBLE);
            ll_address.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(addressEntity.getPhone())) {
                tv_add_address.setVisibility(View.VISIBLE);
                ll_address.setVisibility(View.GONE);
            } else {
                tv_add_address.setVisibility(View.GONE);
                ll_address.setVisibility(View.VISIBLE);
                tv_name.setText(addressEntity.getUser());
                tv_phone.setText(addressEntity.getPhone());
                // Province name, a space, city and region names with no gap between them, another
                // space, then the street address, e.g. A, B, C and D give "A BC D".
                tv_position.setText("" + addressEntity.getPname() + " " + addressEntity.getCname() + addressEntity.getRname() + " " + addressEntity.getAddress());
            }
        }
    }

    /**
     * Finishes the current screen before opening the pay activity with the order serial list, the
     * total and a flag of 100 in the bundle.
     */
    void openPayPage(String snList, String total) {
        view.activityFinish();
        Bundle bundle = new Bundle();
        bundle.putString("snlist", snList);
        bundle.putString("total", total);
        bundle.putInt("flag", 100);
        ARouter.getInstance().build("/pay/DoPayActivity").with(bundle).navigation();
    }

    /**
     * Disposes each pending request not yet disposed and clears the weak reference; a second call
     * skips already disposed requests and the nulled reference.
     */
    public void release() {
        for (Disposable disposable : this.disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        if (this.viewRef != null) {
            this.viewRef.clear();
            this.viewRef = null;
        }
    }
}
