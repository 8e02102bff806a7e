/*
 * Fetches topic lines for AmountActivity and writes them into its tip view. Start, finish and
 * failure do nothing, so no loading or error view appears for this request.
 */
package com.nornevel.component_mine.ui.amount;

import com.nornevel.component_mine.bean.MoneyPutBean;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.http.HttpManager;


import okhttp3.Request;

class TopicResponseCallback extends HttpManager.RequestCallback<HttpResult<MoneyPutBean>> {
    final AmountActivity activity;

    TopicResponseCallback(AmountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailure(Request request, Exception e) {
    }

    @Override
    public void onSuccess(HttpResult<MoneyPutBean> result) {
        StringBuffer buffer = new StringBuffer("");
        // Each topic gets a trailing newline, so topics a and b become a, newline, b, newline.
        for (String topic : result.data.getTopic()) {
            buffer.append(topic + "\n");
        }
        this.activity.tipView.setText(buffer.toString());
    }
}
