// Stand-in for the Alipay SDK's PayTask (billing, not rebuilt): no payment is ever made, so every
// order answers unpaid, as a user who leaves the cashier does (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
