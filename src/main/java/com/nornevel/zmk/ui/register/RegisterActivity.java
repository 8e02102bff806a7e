/*
 * Register screen: collects phone, verification code, password and an optional invite code, and
 * hands each action to RegisterPresenter, which calls back through RegisterView. The "from" extra
 * selects the mode. "wx" relabels the button, hides the invite code, sends codes through the
 * account-check request and registers with the wx profile, while any other value uses the plain
 * register flow. Code requests drive a TimerUtil countdown on the code button, which initData
 * restores. A successful register leads to a login and the main screen.
 */
package com.nornevel.zmk.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornevel.zmk.R;
import com.nornevel.zmk.bean.WXLoginBean;
import com.nornevel.zmk.ui.login.LoginActivity;
import com.prinelio.base_code.manager.ConfigManager;
import com.prinelio.base_code.base.ui.BaseActivity;
import com.prinelio.base_code.utils.CommonUtil;
import com.prinelio.base_code.utils.PasswordUtils;
import com.prinelio.base_code.utils.TimerUtil;
import com.prinelio.base_code.widget.dialogfragment.CustomDialog;
import com.prinelio.base_code.widget.dialogfragment.CustomDialogHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 注册界面
 */
@Route(path = "/app/RegisterActivity")
public class RegisterActivity extends BaseActivity implements View.OnClickListener, RegisterView {


    private TextView tvXieyi;
    
    private EditText edPassWord, phoneText, codeText, edPleaseCode;

    private ImageView ivEye;

    private LinearLayout llYzm;
    private TimerUtil timerUtil;

    private boolean isEyeOpen = false;

    private QMUIRoundButton btnRegister, tvReturnLogin, tvYzm;

    private FrameLayout frameLayout;

    private String from = "";
    private WXLoginBean wxBean;
    private RegisterPresenter registerPresenter;

    @Override
    protected void initParams() {
        // The default keeps from non-null, so the equals("wx") checks below work when the extra is
        // absent.
        from = extras.getString("from", "");
        // May be null; registerWx checks for that and shows a toast instead of sending.
        wxBean = (WXLoginBean) extras.getSerializable("bundle");

    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Created here and released in onDestroy, which cancels its pending requests.
        registerPresenter = new RegisterPresenter(context, this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerPresenter.release();
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {

    }

    @Override
    protected Object getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initListener() {
        ivEye.setOnClickListener(this);
        tvYzm.setOnClickListener(this);
        tvReturnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        tvReturnLogin.setOnClickListener(this);
        tvReturnLogin.setOnClickListener(this);
        tvXieyi.setOnClickListener(this);
    }

    @Override
    public void initView() {
        phoneText = findViewById(R.id.ed_user);
        llYzm = findViewById(R.id.button6);
        codeText = findViewById(R.id.ed_yzm);
        tvYzm = findViewById(R.id.tv_yzm);
        edPleaseCode = findViewById(R.id.ed_pleaseCode);
        frameLayout = findViewById(R.id.frame_1);

        edPassWord = findViewById(R.id.ed_pass);
        ivEye = findViewById(R.id.iv_eye);
        tvXieyi = findViewById(R.id.tv_xieyi);
        btnRegister = findViewById(R.id.btn_register);
        tvReturnLogin = findViewById(R.id.tv_return_login);
    }

    @Override
    protected void initData() {
        rootView.setFitsSystemWindows(false);
        timerUtil = new TimerUtil(this);
        timerUtil.setButton(tvYzm);
        // restoreCountdown runs before the running check, so a countdown still in progress keeps
        // the code button disabled; otherwise the button is enabled and selected.
        timerUtil.restoreCountdown();
        if (timerUtil.running) {
            tvYzm.setSelected(false);
            tvYzm.setEnabled(false);
        } else {
            tvYzm.setSelected(true);
            tvYzm.setEnabled(true);
        }
        // In wx mode the invite code starts hidden; CheckExistsObserver may show it after the code
        // request.
        if (from.equals("wx")) {
            btnRegister.setText("绑定微信");

           setInviteCodeVisible(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                // Input is checked first, and nothing is sent when a field fails.
                if (registerPresenter.validateInput(phoneText.getText().toString(), codeText.getText().toString(), edPassWord.getText().toString())) {
                    if (from.equals("wx")) {
                        // The password leaves the screen only in encrypted form, and that
                        // encrypted value is reused for the login after registration. The
                        // invite-code field goes in the parentId slot and the last argument is
                        // empty.
                        registerPresenter.registerWx(phoneText.getText().toString(), edPleaseCode.getText().toString(), codeText.getText().toString(), PasswordUtils.encrypt(edPassWord.getText().toString()), "", wxBean);

                    } else {
                        registerPresenter.register(phoneText.getText().toString(), edPleaseCode.getText().toString(), codeText.getText().toString(), PasswordUtils.encrypt(edPassWord.getText().toString()), "");
                    }
                }
                break;
            case R.id.iv_eye:
                // Toggles between plain and masked password display and mirrors the state on the
                // icon through setSelected.
                isEyeOpen = !isEyeOpen;
                ivEye.setSelected(isEyeOpen);
                if (isEyeOpen) {
                    //显示密码
                    edPassWord.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    //光标置于最后
                    edPassWord.setSelection(edPassWord.getText().length());
                } else {
                    //隐藏密码
                    edPassWord.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    // Same cursor placement as the shown branch, so toggling either way leaves the
                    // cursor after the last character.
                    edPassWord.setSelection(edPassWord.getText().length());
                }
                break;
            case R.id.tv_return_login:
                // This screen is not finished here; the login screen is started on top of it.
                startActivity(new Intent(this, LoginActivity.class));
                ConfigManager.getInstance().clear();
                break;
            case R.id.tv_xieyi:
                final CustomDialog dialog = CustomDialogHelper.show(getSupportFragmentManager(), "1", R.layout.dialog_xieyi_layout, 0, 0, 0, 0.5f, false, false);
                // The binder gets the dialog itself so its close button can dismiss it.
                dialog.setOnBindViewListener(new AgreementDialogBinder(this, dialog));

                break;
            case R.id.tv_yzm:
                // A blank phone stops here with a toast, before any request or countdown starts.
                if (CommonUtil.isBlank(phoneText.getText().toString())) {
                    CommonUtil.showToast("请输入正确的手机号码");
                    return;
                }
                // The wx request also reports whether the phone already has an account, and that
                // decides whether the invite-code field is shown.
                if (from.equals("wx")) {
                    registerPresenter.sendVerifyCodeWx(phoneText.getText().toString());

                } else {
                    registerPresenter.sendVerifyCode(phoneText.getText().toString());

                }
                break;
        }
    }

    @Override
    public void returnCode() {
        // Called by SendCodeObserver and CheckExistsObserver once the server replies successfully;
        // this starts the countdown on the code button.
        timerUtil.startCountdown();
        tvYzm.setSelected(false);
    }

    @Override
    public void canSetPass(boolean visible) {

        setInviteCodeVisible(visible);

    }

    /**
     * Shows or hides the invite-code field together with its frame, using GONE so hidden views
     * take no space.
     */
    public void setInviteCodeVisible(boolean visible) {

        if (visible) {
            edPleaseCode.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.VISIBLE);

        } else {
            edPleaseCode.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public String fromActivity() {
        return from;
    }
}
