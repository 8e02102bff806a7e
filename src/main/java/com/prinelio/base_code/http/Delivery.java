/*
 * ResponseDispatcher posts this through HttpManager's main-thread handler, so every callback
 * method runs on the main thread.
 */
package com.prinelio.base_code.http;

import okhttp3.Request;

/** One reply, or the failure in its place, delivered on the main thread. */
class Delivery<T> implements Runnable {
    final HttpManager.RequestCallback<T> callback;
    final Request request;
    final Exception failure;
    final int code;
    final String body;

    Delivery(HttpManager.RequestCallback<T> callback, Request request, Exception failure, int code, String body) {
        this.callback = callback;
        this.request = request;
        this.failure = failure;
        this.code = code;
        this.body = body;
    }

    @Override
    public void run() {
        // onFinish comes first, so it runs for both outcomes before success or failure is handled.
        callback.onFinish();
        // An I/O failure carries code 0 and no body; an HTTP error carries its code, but only the
        // failure reaches the callback.
        if (failure != null) {
            callback.onFailure(request, failure);
        } else {
            callback.deliver(code, body);
        }
    }
}
