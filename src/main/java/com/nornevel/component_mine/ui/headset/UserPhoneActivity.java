/*
 * Screen that changes the user's phone number in two steps: first it requests a verification code
 * for the typed number, then it submits the number, the code and randName. initData prefills the
 * current number and restores the TimerUtil countdown bound to the code button, so a countdown
 * still running keeps the button disabled. Listeners registered in initListener forward taps to
 * requestPhoneCode and changePhone, and the callbacks read the package-visible fields back.
 */
package com.nornevel.component_mine.ui.headset;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornevel.component_mine.R;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.base.ui.BaseActivity;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserStorage;
import com.prinelio.base_code.utils.TimerUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改手机
 */
@Route(path = "/mine/UserPhoneActivity")
public class UserPhoneActivity extends BaseActivity {

    EditText phoneInput;
    private ImageView clearButton;
    private EditText codeInput;
    Button requestCodeButton;
    private TextView submitView;
    /**
     * changePhone sends this as randname, and PhoneCodeCallback resets it to empty after each
     * successful code request.
     */
    String randName = "";
    TimerUtil timer;
    private UserStorage userStorage;

    @Override
    protected Object getLayoutId() {
        return R.layout.activity_userphone;
    }

    @Override
    protected void initListener() {
        requestCodeButton.setOnClickListener(new PhoneCodeClickListener(this));
        submitView.setOnClickListener(new PhoneSubmitClickListener(this));
        clearButton.setOnClickListener(new PhoneClearClickListener(this));
    }

    @Override
    public void initView() {
        phoneInput = findViewById(R.id.ed_phone);
        clearButton = findViewById(R.id.im_delete);
        codeInput = findViewById(R.id.ed_code);
        requestCodeButton = findViewById(R.id.tv_requestcode);
        submitView = findViewById(R.id.tv_submit);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.fra_net);
    }

    @Override
    protected void initData() {
        userStorage = BaseApplication.getInstance().getUserStorage();
        // The empty string prefix turns the stored phone into text before it fills the field.
        phoneInput.setText("" + userStorage.getUser().getPhone());
        timer = new TimerUtil(this);
        timer.setButton(requestCodeButton);
        // setButton comes before restoreCountdown, and running is read only after the restore.
        // This keeps the button state below in line with the restored countdown.
        timer.restoreCountdown();
        // Selected and enabled together mark the button as ready. A running countdown leaves it
        // unselected and disabled.
        if (timer.running) {
            requestCodeButton.setSelected(false);
            requestCodeButton.setEnabled(false);
        } else {
            requestCodeButton.setSelected(true);
            requestCodeButton.setEnabled(true);
        }
    }

    @Override
    protected void loadData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected String getTitleText() {
        return "更换手机号码";
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    final void requestPhoneCode() {
        Map<String, String> params = new HashMap<>();
        // Sends the number currently typed, not the stored one, so editing the field changes which
        // number the request names.
        params.put("phone", phoneInput.getText().toString());
        params.put("userid", "" + userStorage.getUid());
        HttpManager.get("http://api.example/Api/User/ChangePhoneCode", params, context, new PhoneCodeCallback(this));
    }


    final void changePhone() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", "" + userStorage.getUid());
        params.put("phone", phoneInput.getText().toString());
        // The entered code goes under the key len, next to the typed number and randName.
        params.put("len", "" + codeInput.getText().toString());
        params.put("randname", randName);
        HttpManager.get("http://api.example/Api/User/changePhone", params, context, new PhoneUpdateCallback(this));
    }



}
