/*
 * Holds the settings view, the context and the logged-in user storage for AppSetActivity, along
 * with a list for RxJava disposables; the constructor only stores these values.
 */
package com.nornevel.component_mine.ui.appset;

import android.content.Context;

import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserStorage;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AppSetPresenter {
    private AppSetView view;
    private Context context;
    private WeakReference<AppSetView> viewRef;
    private UserStorage userStorage;
    protected List<Disposable> disposables = new ArrayList<>();

    public AppSetPresenter(Context context, AppSetView view) {
        this.view = view;
        this.context = context;

        viewRef = new WeakReference<>(view);
        this.view = viewRef.get();

        userStorage = BaseApplication.getInstance().getUserStorage();

    }
}
