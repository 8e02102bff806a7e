/*
 * Runs the Alipay SDK's PayTask.pay on a worker thread started by DoPayActivity.payAliSdk. The raw
 * result string is sent as message what=1 to the activity's payHandler, where PayResultHandler
 * parses it. If the handler is null, the result is dropped.
 */
package com.prinelio.lib_pay.pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.prinelio.lib_pay.bean.AlipayBean;

class AlipayRunnable implements Runnable {
    final DoPayActivity activity;
    final AlipayBean bean;

    AlipayRunnable(DoPayActivity activity, AlipayBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity.context);
        String result = alipay.pay(bean.getPayInfo(), true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        if (activity.payHandler != null) {
            activity.payHandler.sendMessage(msg);
        }
    }
}
