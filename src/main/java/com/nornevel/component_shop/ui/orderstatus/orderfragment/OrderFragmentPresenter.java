/*
 * Loads one page of the user's orders through ShopApiCalls and turns the server's order_state,
 * pay_state, isTimeOut and iscomment fields into the single ordermystate value that the list
 * adapter and click listeners switch on. Each request observer is kept in disposables so that
 * detach can dispose of them once the view is finished. It also builds evaluation entries from an
 * order's goods and posts the detail event.
 */
package com.nornevel.component_shop.ui.orderstatus.orderfragment;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import com.nornevel.component_shop.bean.GoodsEvaluateBean;
import com.nornevel.component_shop.bean.OrderStatusBean;
import com.nornevel.component_shop.bean.event.OrderStatusGoDetailEvent;
import com.nornevel.component_shop.network.ShopApiCalls;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.bean.UserStorage;
import com.prinelio.base_code.net.ApiObserver;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderFragmentPresenter {

    /**
     * Package-visible so that OrderListObserver can call refreshUI and showError on it, and so the
     * reload listeners can call reLoad.
     */
    OrderFragmentView view;
    private Context context;
    protected List<Disposable> disposables = new ArrayList<>();
    private WeakReference<OrderFragmentView> viewRef;
    private UserStorage userStorage;

    public OrderFragmentPresenter(Context context, OrderFragmentView view) {
        this.view = view;
        this.context = context;
        viewRef = new WeakReference<>(view);
        this.view = viewRef.get();
        userStorage = BaseApplication.getInstance().getUserStorage();
    }

    /**
     * Every request should go through here so its observer is tracked for detach; the context is
     * passed to ApiObserver behind a weak reference.
     */
    protected <E> ApiObserver newRequest(ObserverOnNextListener<E> listener, Boolean showAlert) {
        ApiObserver observer = new ApiObserver<>(listener, new WeakReference<>(context), showAlert);
        disposables.add(observer);
        return observer;
    }

    /**
     * 请求数据，拿到数据后回调观察者
     *
     * @param refreshLayout  需要刷新的
     */
    public void loadOrders(SwipeRefreshLayout refreshLayout, String userId, String type, int index, int limit) {
        // The refresh layout travels with the observer, which stops its spinner on every outcome.
        ShopApiCalls.loadMyOrders(userId, type, index, limit,
                newRequest(new OrderListObserver(this, refreshLayout), true));
    }

    /**
     * 针对返回的接口进行了一定的封装，需要把接口的的状态和商家的实际处理状态结合起来形成页面状态，声明在这里
     */
    final void mapState(OrderStatusBean item) {
        // order_state 2 maps to 3 and order_state 4 maps to 2; order_state 3 splits on iscomment
        // (1 gives 6, anything else gives 4); any other order_state falls through to the pay
        // checks.
        if (item.getOrder_state() == 2) {
            item.setOrdermystate(3);
        } else if (item.getOrder_state() == 3) {
            if (item.getIscomment() == 1) {
                item.setOrdermystate(6);
            } else {
                item.setOrdermystate(4);
            }
        } else if (item.getOrder_state() == 4) {
            item.setOrdermystate(2);
        } else {
            // pay_state 1 gives 5 when isTimeOut is 1 and 1 otherwise; any other pay_state gives
            // 2, the same value as order_state 4.
            if (item.getPay_state() == 1) {
                if (item.getIsTimeOut() == 1) {
                    item.setOrdermystate(5);
                } else {
                    item.setOrdermystate(1);
                }
            } else {
                item.setOrdermystate(2);
            }
        }
    }

    /**
     * Walks proData from the end, so the goods come out reversed, [A, B, C] giving [C, B, A];
     * every entry shares the order sn and starts with score 1.
     */
    public ArrayList<GoodsEvaluateBean> buildEvaluateList(OrderStatusBean bean){
        ArrayList<GoodsEvaluateBean> list = new ArrayList<>();
        for (int i = bean.getProData().size() - 1; i >= 0; i--) {
            GoodsEvaluateBean e = new GoodsEvaluateBean();
            e.setAid(bean.getProData().get(i).getAid());
            e.setGid(bean.getProData().get(i).getGid());
            e.setSn(bean.getOrder_sn());
            e.setScore(1);
            e.setGoodsUrl(bean.getProData().get(i).getPic());
            list.add(e);
        }
        return list;
    }

    public void goToDetail(OrderStatusBean item, int position) {
        OrderStatusGoDetailEvent e = new OrderStatusGoDetailEvent();
        e.Id = item.getId();
        e.position = position;
        e.snlist = item.getOrder_sn();
        EventBus.getDefault().post(e);

    }

    /**
     * Disposes each request that is still live so no callback reaches a finished view, then drops
     * the weak view reference; the disposed entries stay in the list.
     */
    public void detach() {
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
