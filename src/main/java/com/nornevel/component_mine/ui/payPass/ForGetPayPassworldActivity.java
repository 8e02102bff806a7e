/*
 * Lets a signed-in user reset the pay password with a code sent by the server instead of the old
 * password. The code button calls requestCodeFromServer, whose ForGetCodeCallback starts the
 * shared timer. The submit button runs validateResetInput and then posts the user id, the trimmed
 * code and the encrypted new password, and ResetPassCallback closes the screen on success. The
 * user id always comes from the application's UserStorage, so the phone field is hidden.
 */
package com.nornevel.component_mine.ui.payPass;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornevel.component_mine.R;
import com.prinelio.base_code.base.ui.BaseActivity;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserStorage;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.utils.CommonUtil;
import com.prinelio.base_code.utils.PasswordUtils;
import com.prinelio.base_code.utils.TimerUtil;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe：找回支付密码
 */
@Route(path = "/mine/ForGetPayPassworldActivity")
public class ForGetPayPassworldActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mBack;

    /**
     * Package-private, like timer, because ForGetCodeCallback changes its selected state after a
     * code is sent.
     */
    QMUIRoundButton tv_getCode;
    private TextView tv_submit;
    private EditText ed_phone;
    private EditText ed_yzm;
    private EditText ed_pass;
    private EditText ed_agragainPass;
    private UserStorage mUserStorage;
    private String phone="";

    @Override
    protected Object getLayoutId() {
        return R.layout.activity_forpassword;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mBack = findViewById(R.id.ll_back);
        tv_getCode = findViewById(R.id.tv_yzm);
        tv_submit = findViewById(R.id.tv_re);
        ed_phone = findViewById(R.id.ed_phone);
        ed_pass = findViewById(R.id.ed_password);
        ed_agragainPass = findViewById(R.id.ed_agragainPassword);
        ed_yzm = findViewById(R.id.ed_yzm);
        tv_getCode.setOnClickListener(this);
        tv_submit.setOnClickListener(this);

    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.ll_back);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Shared with ForGetCodeCallback, which starts the countdown; tv_getCode must already be found
     * when initData binds it to the timer.
     */
    TimerUtil timer;
    @Override
    protected void initData() {
        mUserStorage = BaseApplication.getInstance().getUserStorage();
        timer = new TimerUtil(ForGetPayPassworldActivity.this);
        timer.setButton(tv_getCode);
        // If the timer still reports a running countdown after restoring, the code button stays
        // disabled, so a new code cannot be requested until it ends; otherwise the button is
        // selected and enabled.
        timer.restoreCountdown();
        if(timer.running){
            tv_getCode.setSelected(false);

            tv_getCode.setEnabled(false);
        }else{
            tv_getCode.setSelected(true);

            tv_getCode.setEnabled(true);
        }
        ed_phone.setVisibility(View.GONE);
        // Both password fields take at most 6 digits and mask them, which together with the length
        // check in validateResetInput means exactly 6.
        ed_pass.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        ed_pass.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        ed_pass.setHint("请输入6位数字的密码");
        ed_agragainPass.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        ed_agragainPass.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        tvTitle.setText("忘记支付密码");
        imBack.setOnClickListener(v -> {
            ForGetPayPassworldActivity.this.finish();
        });
    }


    @Override
    protected String getTitleText() {
        return "忘记支付密码";
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initParams() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_yzm) {
            getVerifyCode();

        } else if (view.getId() == R.id.tv_re) {
            resetPayPass();

        }
    }

    private void getVerifyCode() {
        requestCodeFromServer();
    }

    private void requestCodeFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", BaseApplication.getInstance().getUserStorage().getUid() + "");

        HttpManager.get("http://app.example/Api/User/getPayPassCode", params, context, new ForGetCodeCallback(ForGetPayPassworldActivity.this));
    }




    private void resetPayPass() {
        // A null result means a toast was already shown; the returned map itself is never used.
        if (validateResetInput() == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("userid", BaseApplication.getInstance().getUserStorage().getUid() + "");
        params.put("code", ed_yzm.getText().toString().trim() + "");
        // Only the new password is encrypted; the code is sent as typed, trimmed.
        params.put("pass", PasswordUtils.encrypt(ed_pass.getText().toString()) + "");

        HttpManager.post("https://app.example/Api/User/ResetPass", params, context,  new ResetPassCallback(ForGetPayPassworldActivity.this));

    }

    /**
     * 校验输入，不合法时提示并返回 null
     */
    private Map<String, String> validateResetInput() {
        String password = ed_pass.getText() + "";
        String confirmPass = ed_agragainPass.getText() + "";
        // Any code of 4 or more characters passes here; whether it is correct is left to the
        // request.
        if (ed_yzm.getText().toString().length() < 4) {
            CommonUtil.showToast("请输入正确的验证码");
            return null;
        }
        // With the 6-character filter on ed_pass, this leaves only length 6: "12345" is rejected,
        // "123456" passes.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            CommonUtil.showToast("请输入6位长度的密码");
            return null;
        }
        // The confirmation is compared only after the length check, so a matching pair of 5 digits
        // gets the length message, not this one.
        if (!password.equals(confirmPass)) {
            CommonUtil.showToast("请确认密码是否保持一致");
            return null;
        }
        // The empty map only signals that every check passed.
        return new HashMap<>();
    }




}
