/*
 * Holds the context, view and user storage for a screen driven through ModeView, plus a list of
 * RxJava disposables. Callers add subscriptions to that list, and release disposes them and drops
 * the weak view reference when the screen goes away.
 */
package com.nornevel.component_shop.ui;

import android.content.Context;

import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserStorage;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ModePresenter {
    protected List<Disposable> disposables = new ArrayList<>();
    private WeakReference<ModeView> viewRef;
    private ModeView view;
    private UserStorage userStorage;
    private Context context;

    public ModePresenter(Context context, ModeView view) {
        this.view = view;
        this.context = context;
        viewRef = new WeakReference<>(view);
        this.view = viewRef.get();
        // The user storage comes from the application singleton, so BaseApplication must be
        // initialised before this presenter is built.
        this.userStorage = BaseApplication.getInstance().getUserStorage();
    }

    /**
     * Disposes each subscription that is non-null and not yet disposed, then clears and nulls the
     * weak reference, so a second call skips that last step.
     */
    public void release() {
        for (Disposable disposable : disposables)
            if (disposable != null && !disposable.isDisposed())
                disposable.dispose();
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
