/*
 * Gson fills data as the caller's T, and ResultMapper passes it on only when success is 1.
 */
package com.prinelio.base_code.bean;

/**
 * Every reply of the server: {success, msg, data}.
 */
public class HttpResult<T> extends BaseBean {
    public T data;
}
