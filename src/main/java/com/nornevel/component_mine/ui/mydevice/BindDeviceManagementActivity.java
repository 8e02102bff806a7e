/*
 * Screen where the user types an ID and binds it to their account. initView finds the views, and
 * loadData attaches BindClickListener to the bind button. A tap runs bindDevice, which sends a GET
 * with the user's uid and the typed text. BindResultCallback then drives the loading overlay and
 * closes the screen on success.
 */
package com.nornevel.component_mine.ui.mydevice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornevel.component_mine.R;
import com.prinelio.base_code.base.ui.BaseActivity;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.http.HttpManager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/mine/BindDeviceManagementActivity",
        extras = 110110)
public class BindDeviceManagementActivity extends BaseActivity {
    private QMUIRoundButton bindButton;
    private FrameLayout netFrame;
    private EditText idCardInput;

    @Override
    protected Object getLayoutId() {
        return R.layout.activity_adddevice;
    }

    @Override
    public void initView() {
        this.netFrame = this.findViewById(R.id.fra_net);
        this.bindButton = this.findViewById(R.id.qmui_bind);
        this.idCardInput = this.findViewById(R.id.ed_crid);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected View getLoadingTargetView() {
        return this.findViewById(R.id.fra_net);
    }

    @Override
    protected void loadData(@Nullable Bundle savedInstanceState) {
        // The listener is attached here because initListener is empty; bindButton must already
        // have been set by initView, or this throws NullPointerException.
        this.bindButton.setOnClickListener(new BindClickListener(this));
    }

    @Override
    protected String getTitleText() {
        return "设备绑定";
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    final void bindDevice() {
        Map<String, String> arguments = new HashMap<>();
        // Appending an empty string turns the uid into text for the string-only argument map.
        String userId = BaseApplication.getInstance().getUserStorage().getUid() + "";
        arguments.put("userid", userId);
        // The field text is sent as typed, so an empty field sends an empty idcard value.
        arguments.put("idcard", idCardInput.getText().toString());
        HttpManager.get("http://api.example/Api/User/bindMachine", arguments, context, new BindResultCallback(this));
    }
}
