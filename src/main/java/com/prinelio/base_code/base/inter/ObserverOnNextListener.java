/*
 * Typed callbacks: onNext gets a value of T, onError a Throwable and onApiMsg a message text.
 */
package com.prinelio.base_code.base.inter;

/**
 * Receives one request's outcome from ApiObserver.
 */
public interface ObserverOnNextListener<T> {
    void onNext(T t);

    void onError(Throwable e);

    void onApiMsg(String msg);
}
