/*
 * Interprets the Alipay result on payHandler's thread. Only what=1 messages, the kind
 * AlipayRunnable sends, are handled. The raw string is wrapped in PayResult, and its status
 * decides the outcome: success posts wxPaySuccess, a pending status shows a toast and leaves the
 * screen open, and any other status shows a failure toast and closes the screen.
 */
package com.prinelio.lib_pay.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.prinelio.lib_pay.bean.PayResult;
import com.prinelio.lib_pay.bean.event.wxPaySuccess;

import org.greenrobot.eventbus.EventBus;

class PayResultHandler extends Handler {
    final DoPayActivity activity;

    PayResultHandler(DoPayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            PayResult payResult = new PayResult((String) msg.obj);
            payResult.getResult();// 同步返回需要验证的信息
            String strRet;
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                EventBus.getDefault().post(new wxPaySuccess());
            } else if (TextUtils.equals(resultStatus, "8000")) {
                // 判断resultStatus 为“8000”则代表支付结果确认中
                strRet = "支付结果确认中";
                Toast.makeText(activity.context, strRet, Toast.LENGTH_SHORT).show();
            } else {
                // 其他值判断为支付失败
                strRet = "支付失败";
                Toast.makeText(activity.context, strRet, Toast.LENGTH_SHORT).show();
                activity.activityFinish();
            }

        }
    }
}
