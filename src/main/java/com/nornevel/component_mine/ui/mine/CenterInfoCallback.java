/*
 * Handles the member centre request for MineFragment. It shows and hides the fragment's loading
 * view around the call and reports a failure only as a toast. On success it copies the reply into
 * the fragment's fields and text views.
 */
package com.nornevel.component_mine.ui.mine;

import com.nornevel.component_mine.bean.CenterInfoBean;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.utils.CommonUtil;

import okhttp3.Request;

class CenterInfoCallback extends HttpManager.RequestCallback<HttpResult<CenterInfoBean>> {
    final MineFragment fragment;

    CenterInfoCallback(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onStart() {
        fragment.showLoading("");
    }

    @Override
    public void onFinish() {
        fragment.hideLoading();
    }

    @Override
    public void onFailure(Request request, Exception e) {
        CommonUtil.showToast(e.getMessage());
    }

    @Override
    public void onSuccess(HttpResult<CenterInfoBean> result) {
        // Stored first, so the amount listeners, which return early while centerInfo is null, can
        // open their screen from now on.
        fragment.centerInfo=result.data;
        fragment.nameText.setText(result.data.getUser());
        // String concatenation turns each value into text for display.
        fragment.allMoneyText.setText(result.data.getBrokerageamount()+"");
        fragment.hasMoneyText.setText(result.data.getAmount()+"");
        fragment.agentButton.setText(result.data.getIdentity());
        fragment.adUrl=fragment.centerInfo.getAdurl();
    }
}
