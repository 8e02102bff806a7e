/*
 * Base of every parsed reply; HttpManager and ResultMapper test it to tell success from refusal.
 */
package com.prinelio.base_code.bean;

/**
 * The server's reply status: success 1 means done, anything else carries msg.
 */
public class BaseBean {
    public int success;
    public String msg;

    public boolean isSuccess() {
        // Only exactly 1 counts; 0, 2 or a missing field (Gson leaves it 0) are refusals.
        return success == 1;
    }

    public String getMsg() {
        return msg;
    }
}
