/*
 * Sends the payment requests for DoPayActivity and decides what happens after a payment succeeds.
 * createObserver wraps each request's listener in an ApiObserver and records it in disposables, so
 * release can dispose of all of them when the activity is destroyed. Replies come back through
 * small listener classes that call payView: signed Alipay or WeChat data starts the matching SDK,
 * and the password check opens the password popup or the set-password screen. getPayType and
 * onPaySuccess both branch on the view's flag.
 */
package com.prinelio.lib_pay.pay;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Context;
import android.os.Bundle;

import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.OrderAllRefreshEvent;
import com.prinelio.base_code.bean.UserStorage;
import com.prinelio.base_code.bean.event.PayFangshengEvent;
import com.prinelio.base_code.bean.event.PayGongdeEvent;
import com.prinelio.base_code.bean.event.PayXingShan;
import com.prinelio.base_code.net.ApiObserver;
import com.prinelio.base_code.utils.CommonUtil;
import com.prinelio.lib_pay.PayApi;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PayPresenter {
    DoPayView payView;
    private Context context;
    /**
     * release clears this reference. payView is assigned from it in the constructor and keeps its
     * own reference to the view.
     */
    private WeakReference<DoPayView> viewRef;
    private UserStorage userStorage;
    private int pendingFlag = 0;
    protected List<Disposable> disposables = new ArrayList<>();

    public PayPresenter(Context context, DoPayView payView) {
        this.payView = payView;
        this.context = context;
        this.viewRef = new WeakReference<>(payView);
        this.payView = viewRef.get();
        this.userStorage = BaseApplication.getInstance().getUserStorage();
    }

    /**
     * Every observer is added to disposables so release can dispose of it. The list only grows
     * while the presenter lives, and progress is passed straight to ApiObserver.
     */
    protected <E> ApiObserver<E> createObserver(ObserverOnNextListener<E> listener, Boolean progress) {
        ApiObserver<E> observer = new ApiObserver<>(listener, new WeakReference<>(context), progress);
        disposables.add(observer);
        return observer;
    }

    public void checkPayPassword() {
        // The uid is read from BaseApplication's storage on every call. UserInfoObserver then
        // opens the password popup or the set-password screen.
        PayApi.checkPayPassword(BaseApplication.getInstance().getUserStorage().getUid(), createObserver(new UserInfoObserver(this), true));
    }

    public void payWithPassword(int paytype,String paypass,String sn) {
        PayApi.payWithPassword(BaseApplication.getInstance().getUserStorage().getUid(), paytype, paypass, sn, createObserver(new AlipayObserver(this), true));
    }

    // maps the order flag to the pay type sent to the server
    public int getPayType() {
        // Flags not listed keep the default of 1. For example, 502 falls in the 501–503 group and
        // gives 5, 301 gives 3 like 300, and 700 gives 1.
        int type = 1;
        switch (payView.getFlag()) {
            case 100:
                type = 1;
                break;
            case 200:
                type = 2;
                break;
            case 300:
            case 301:
                type = 3;
                break;
            case 400:
                type = 4;
                break;
            case 501:
            case 502:
            case 503:
                type = 5;
                break;
            case 600:
                type = 6;
                break;
        }
        return type;
    }

    public void pay(int payType,String sn) {
        // Only 0 goes to the Alipay endpoint; every other value goes to the WeChat endpoint. The
        // type sent with both requests comes from the flag, not from the chosen method.
        if (payType == 0) {
            PayApi.pay(BaseApplication.getInstance().getUserStorage().getUid(), sn,getPayType(), createObserver(new AlipayStartObserver(this), true));
        } else {
            PayApi.payWx(BaseApplication.getInstance().getUserStorage().getUid(), sn, getPayType(),createObserver(new WxpayStartObserver(this), true));
        }
    }

    public void onPaySuccess(){
        // Flag 100 opens the order details for the same order numbers and refreshes the order
        // lists. Flags 300, 501–503 and 600 post their own event. Each of these closes the screen,
        // as does 301. Any other flag, such as 200 or 400, only shows a toast and leaves the
        // screen open.
        if (payView.getFlag() == 100) {
            Bundle bundle = new Bundle();
            bundle.putString("snlist", payView.getSn());
            ARouter.getInstance().build("/shop/OrderDetailsActivity").with(bundle).navigation();
            EventBus.getDefault().post(new OrderAllRefreshEvent());
            payView.activityFinish();
        } else if (payView.getFlag() == 300) {
            EventBus.getDefault().post(new PayGongdeEvent());
            EventBus.getDefault().post(new OrderAllRefreshEvent());
            payView.activityFinish();
        } else if (payView.getFlag() == 301) {
            // Sets isvip to 1 on the cached user before opening /mine/ReawActivity with the order
            // numbers.
            userStorage.getUser().setIsvip(1);
            ARouter.getInstance().build("/mine/ReawActivity")
                    .withString("sn", payView.getSn())
                    .navigation();
            payView.activityFinish();
        } else if (payView.getFlag() == 501 || payView.getFlag() == 502 || payView.getFlag() == 503) {
            EventBus.getDefault().post(new PayFangshengEvent(payView.getFlag()));
            payView.activityFinish();
        } else if (payView.getFlag() == 600) {
            EventBus.getDefault().post(new PayXingShan());
            payView.activityFinish();
        } else {
            CommonUtil.showToast("支付成功了");
        }
    }

    public void release(){
        for (Disposable s : disposables) {
            // Null entries and entries already disposed are skipped.
            if (s != null && !s.isDisposed()) {
                s.dispose();
            }
        }
        // The null check lets release run twice without failing on the reference it cleared the
        // first time.
        if (null != viewRef) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
