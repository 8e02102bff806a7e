/*
 * Drives the shop list screen. loadProducts fetches products over HttpManager with
 * ProductLoadCallback, and loadCategories fetches categories through ShopApiCalls with a
 * CategoryObserver; both callbacks report back by reading the presenter's view field. Observers
 * made through newRequest are collected so detach can dispose of them, so call detach once the
 * view is finished.
 */
package com.nornevel.component_shop.ui.shoplist;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import com.nornevel.component_shop.network.ShopApiCalls;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.net.ApiObserver;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopListPresenter {

    /**
     * Package-visible so that the callback classes in this package can reach the view.
     */
    ShopListView view;
    private Context context;

    private WeakReference<ShopListView> viewRef;

    protected List<Disposable> disposables = new ArrayList<>();

    public ShopListPresenter(Context context, ShopListView shopView) {
        this.view = shopView;
        this.context = context;
        viewRef = new WeakReference<>(shopView);
        this.view = viewRef.get();
    }

    /**
     * Wraps the listener in an ApiObserver that holds the context weakly, records it in
     * disposables so detach can dispose of it, and returns it to the caller to subscribe with.
     */
    protected <E> ApiObserver<E> newRequest(ObserverOnNextListener<E> listener, Boolean refresh) {
        ApiObserver<E> observer = new ApiObserver<>(listener, new WeakReference<>(context), refresh);
        disposables.add(observer);
        return observer;
    }

    public void loadProducts(Map<String, String> parameter, SwipeRefreshLayout swipe) {
        String url = "http://shop.example/Api/Product/getProduct";
        // This request does not go through newRequest, so detach does not cancel it.
        HttpManager.get(url, parameter, context, new ProductLoadCallback(this, swipe));
    }

    public void loadCategories() {
        ShopApiCalls.loadGoodsClasses(newRequest(new CategoryObserver(this), false));

    }


    /**
     * Disposes each recorded observer that is not yet disposed, skipping null entries, then clears
     * and drops the weak view reference.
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
