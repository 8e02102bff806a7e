/*
 * Loads home data for a HomeView and records every RxJava observer it creates, so that
 * unsubscribeAll can dispose all of them together.
 */
package com.nornevel.component_home.home;

import android.content.Context;

import com.nornevel.component_home.network.HomeDataLoader;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserStorage;
import com.prinelio.base_code.net.ApiObserver;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomePresenter {
    private Context context;

    private UserStorage userStorage;
    protected List<Disposable> disposables = new ArrayList<>();
    HomeView view;
    private WeakReference<HomeView> viewRef;

    public HomePresenter(Context context, HomeView view) {
        this.view = view;
        this.context = context;
        viewRef = new WeakReference<>(view);
        this.view = this.viewRef.get();
        userStorage = BaseApplication.getInstance().getUserStorage();
    }

    /**
     * Wraps the listener in an ApiObserver that holds the context through a weak reference and
     * receives showProgress. The observer is recorded before it is returned, so it is tracked even
     * if the request ends at once.
     */
    protected <E> ApiObserver subscribe(ObserverOnNextListener<E> listener, Boolean showProgress) {
        ApiObserver apiObserver = new ApiObserver<>(listener, new WeakReference<Context>(context), showProgress);
        disposables.add(apiObserver);
        return apiObserver;
    }

    public void loadHome() {
        HomeDataLoader.loadHomeData(subscribe(new HomeDataObserver(this), true));
    }

    /**
     * Disposes only entries that are non-null and not yet disposed, then clears and drops the weak
     * reference to the view. The list itself is kept, so a second call skips the observers that
     * are already disposed.
     */
    public void unsubscribeAll() {
        for (Disposable disposable : disposables) {
            if (null != disposable && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }

        if (null != viewRef) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
