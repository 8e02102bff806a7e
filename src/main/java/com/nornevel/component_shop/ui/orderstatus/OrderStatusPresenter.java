/*
 * Runs order actions for the order status screen. Each public action wraps a per-action listener
 * in an ApiObserver through createRequest, records that observer, and hands it to a ShopApiCalls
 * method. The listener then receives the outcome through onNext, onError or onApiMsg and reaches
 * back to the screen through the view field. dispose should be called when the screen goes away,
 * to cancel recorded requests and drop the weak view reference.
 */
package com.nornevel.component_shop.ui.orderstatus;

import android.content.Context;

import com.nornevel.component_shop.network.ShopApiCalls;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserStorage;
import com.prinelio.base_code.net.ApiObserver;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OrderStatusPresenter {

    /**
     * Every observer made by createRequest is kept here so that dispose can cancel requests still
     * in flight.
     */
    protected List<Disposable> disposables = new ArrayList<>();
    private WeakReference<OrderStatusView> viewRef;
    private Context context;

    private UserStorage userStorage;

    /**
     * This field is package-visible so the listeners in this package can reach the screen, for
     * example when RePaySnListener calls activityFinish.
     */
    OrderStatusView view;

    public OrderStatusPresenter(Context context, OrderStatusView view) {
        this.view = view;
        this.context = context;
        viewRef = new WeakReference<>(view);
        this.view = viewRef.get();
        userStorage = BaseApplication.getInstance().getUserStorage();
    }


    /**
     * @param <E> 请求成功之后服务接口返回的 model 类型
     * @return 用于订阅接口请求事件的观察者
     */
    protected <E> ApiObserver createRequest(ObserverOnNextListener<E> mObserverOnNextListener, Boolean dialogShow) {
        // The observer gets a weak reference to the context and the dialogShow flag it was asked
        // for; every action in this class passes true.
        ApiObserver observer = new ApiObserver<E>(
                mObserverOnNextListener,
                new WeakReference<Context>(context),
                dialogShow
        );
        disposables.add(observer);
        return observer;
    }

    public void cancelOrder(int orderId, String userId, String orderSn) {
        ApiObserver observer = createRequest(new CancelOrderEventListener(this, orderId), true);
        ShopApiCalls.cancelOrder(userId, orderSn, observer);
    }

    public void remindSeller(String sn) {
        ApiObserver observer = createRequest(new RemindSellerNoticeListener(this), true);
        // Unlike the other actions, this one takes the user id from the stored uid, turned into a
        // string by concatenation, rather than from the caller.
        ShopApiCalls.remindOrder(userStorage.getUid() + "", sn, observer);
    }

    public void confirmReceipt(int orderId, String userId, String orderSn) {
        ApiObserver observer = createRequest(new ReceiptConfirmListener(this, orderId), true);
        ShopApiCalls.confirmReceipt(userId, orderSn, observer);
    }

    public void rePay(int orderId, String userId, String orderSn) {
        // regenerates the order; the listener then opens the checkout page
        ApiObserver observer = createRequest(new RePaySnListener(this), true);
        ShopApiCalls.repayOrder(userId, orderSn, observer);

    }

    /**
     * Disposes only entries that are non-null and still active, then clears and drops the weak
     * view reference. A second call finds viewRef null and skips that step.
     */
    public void dispose() {
        for (Disposable d : disposables) {
            if (d != null && !d.isDisposed()) {
                d.dispose();
            }
        }
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
