/*
 * Unwraps a reply inside an RxJava map step.
 */
package com.prinelio.base_code.common;

import com.prinelio.base_code.bean.HttpResult;

import io.reactivex.functions.Function;

class ResultMapper<T> implements Function<HttpResult<T>, T> {
    @Override
    public T apply(HttpResult<T> result) {
        // Thrown inside map, this reaches onError carrying the server's msg.
        if (!result.isSuccess()) {
            throw new IllegalStateException(result.getMsg());
        }
        return result.data;
    }
}
