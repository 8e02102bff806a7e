/*
 * Has no screen of its own: onCreate hands the incoming intent to the WeChat SDK, which calls back
 * onReq or onResp on this handler.
 */
package com.nornevel.zmk.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.nornevel.component_mine.bean.event.WxBindEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/** Where WeChat hands the app its answers: a sign-in's code goes to the bind screen as WxBindEvent. */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        wxApi.handleIntent(getIntent(), this);
        // finish is called right after the intent is handed over, so the activity shows nothing.
        finish();
    }

    /**
     * Requests that come from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any other response type is dropped without an event.
        if (resp instanceof SendAuth.Resp) {
            WxBindEvent event = new WxBindEvent();
            // Refused or cancelled: no code.
            event.code = resp.errCode == BaseResp.ErrCode.ERR_OK ? ((SendAuth.Resp) resp).code : null;
            // Subscribers get the event even when the code is null, so they must handle a failed
            // or cancelled sign-in.
            EventBus.getDefault().post(event);
        }
    }
}
