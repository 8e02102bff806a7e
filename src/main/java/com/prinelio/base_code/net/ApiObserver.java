/*
 * RxJava Observer that wraps a request for a caller-supplied ObserverOnNextListener, optionally
 * showing a progress dialog from subscription until the first result, error or completion. A
 * BaseBean response is split by isSuccess into onNext or onApiMsg; timeouts and refused
 * connections also show a toast, and every error is forwarded to onError. The Disposable received
 * in onSubscribe backs dispose, isDisposed and cancellation from the dialog, so those only act
 * after subscription.
 */
package com.prinelio.base_code.net;

import android.content.Context;
import android.util.Log;

import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.base.inter.ProgressCancelListener;
import com.prinelio.base_code.bean.BaseBean;
import com.prinelio.base_code.utils.CommonUtil;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class ApiObserver<T> implements ProgressCancelListener,Observer<T>,Disposable {
    private WeakReference<Context> contextRef;//显示dialog的Context
    private ObserverOnNextListener listener;//接口
    private Disposable disposable;
    private ProgressDialogHandler progressHandler;

    public ApiObserver(ObserverOnNextListener onNextListener, WeakReference<Context> context, Boolean showLoadingDialog) {
        listener = onNextListener;
        contextRef = context;
        // Unboxed here, so the flag must not be null. The handler is created non-cancelable, so it
        // installs no cancel listener and the dialog does not call onCancelProgress.
        if (showLoadingDialog) {
            progressHandler = new ProgressDialogHandler(contextRef, this, false);
        }
    }

    /**
     * 显示进度加载框
     */
    private void showProgress() {
        if (progressHandler != null) {
            progressHandler.handleState(1);
        }
    }

    /**
     * 隐藏进度加载框
     */
    private void hideProgress() {
        if (progressHandler != null) {
            progressHandler.handleState(2);
            // Nulling the handler makes later hide calls no-ops, so onNext followed by onComplete
            // dismisses the dialog once.
            progressHandler = null;
        }
    }

    /**
     * Shows the dialog; onSubscribe calls it as the request starts.
     */
    public void onStart() {
        showProgress();
    }


    @Override
    public void onSubscribe(@NonNull Disposable d) {
        disposable = d;
        onStart();
    }


    @Override
    public void onNext(@NonNull T t) {
        hideProgress();
        if (t instanceof BaseBean) {
            if (listener != null) {
                BaseBean res = (BaseBean) t;

                // A failed BaseBean never reaches listener.onNext; only its message is passed on.
                if (res.isSuccess()) {

                    listener.onNext(t);
                } else {
                    listener.onApiMsg(res.getMsg());
                }
            }

        } else {
            if (listener != null) {
                listener.onNext(t);
            }

        }
    }



    @Override
    public void onError(@NonNull Throwable e) {
        // Timeouts and refused connections share one toast; other errors are logged instead.
        if (e instanceof SocketTimeoutException) {
            CommonUtil.showToast("网络中断，请检查您的网络状态");
            if (listener != null) {
                listener.onError(e);

            }
        } else if (e instanceof ConnectException) {
            CommonUtil.showToast("网络中断，请检查您的网络状态");
            if (listener != null) {

                listener.onError(e);
            }
        } else {
            if (listener != null) {
                listener.onError( e);
            }
            Log.e("TAG", String.valueOf(e.getMessage()));
        }
        // Runs after the listener, so the dialog is still up while the listener handles the error.
        hideProgress();
    }

    @Override
    public void onComplete() {
        hideProgress();
    }

    @Override
    public void onCancelProgress() {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /** Cancels the request once it has started, so a presenter can collect the observer itself. */
    @Override
    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposable != null && disposable.isDisposed();
    }

    /**
     * @return the disposable
     */
    public Disposable getDisposable() {
        return disposable;
    }


}
