/*
 * Bridges OkHttp's Callback to RequestCallback by turning each outcome into a Delivery and posting
 * it through HttpManager.
 */
package com.prinelio.base_code.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Reads a reply on OkHttp's thread and hands it to its callback on the main thread. */
class ResponseDispatcher<T> implements Callback {
    final HttpManager manager;
    final HttpManager.RequestCallback<T> callback;

    ResponseDispatcher(HttpManager manager, HttpManager.RequestCallback<T> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A cancelled call reports nothing, so a closed screen's callback is not run.
        if (!call.isCanceled()) {
            manager.post(new Delivery<>(callback, call.request(), e, 0, null));
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Any non-2xx reply becomes a failure; for example, code 500 gives IOException "HTTP 500"
        // and so the callback's onFailure.
        IOException failure = response.isSuccessful() ? null : new IOException("HTTP " + response.code());
        // The body is read only for a 2xx reply, on OkHttp's thread; a missing body gives empty
        // text.
        String body = failure == null && response.body() != null ? read(response) : "";
        manager.post(new Delivery<>(callback, call.request(), failure, response.code(), body));
    }

    /** What the callback is handed: the reply's text. */
    String read(Response response) throws IOException {
        return response.body().string();
    }
}
