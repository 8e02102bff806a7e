/*
 * Holds the unwrapping mapper and a thread-switching subscribe for RxJava request streams.
 */
package com.prinelio.base_code.common;

import com.prinelio.base_code.bean.HttpResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Unwraps the server's envelope: a successful reply becomes its data, any other fails the stream
 * with the server's message. bind runs the request off the main thread and reports on it.
 */
public class ResultTransformer<T> {

    /**
     * It keeps no state, so one instance serves every stream. Callers apply it with map before
     * bind, since bind takes an Observable<T> that is already unwrapped.
     */
    public final Function<HttpResult<T>, T> mapper = new ResultMapper<>();

    /**
     * The observer is untyped and gets onNext, onError and onComplete on the main thread.
     */
    public void bind(Observable<T> observable, Observer observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
