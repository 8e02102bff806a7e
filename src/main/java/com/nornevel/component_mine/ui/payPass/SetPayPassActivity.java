/*
 * One screen that both sets a first pay password and changes an existing one, with the mode held
 * in isSetpass. The mode starts from the "isChage" intent extra; loadData then asks
 * SetPayPassPresenter for the server's state, and PayStateCallback calls isSetpass to switch the
 * title and fields. Submitting validates the inputs, encrypts them with PasswordUtils and hands
 * them to the presenter, whose callbacks close the screen on success. The presenter is disposed in
 * onDestroy.
 */
package com.nornevel.component_mine.ui.payPass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nornevel.component_mine.R;
import com.prinelio.base_code.base.ui.BaseActivity;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserStorage;
import com.prinelio.base_code.utils.CommonUtil;
import com.prinelio.base_code.utils.PasswordUtils;


/**
 * Describe：设置支付密码
 */
@Route(path = "/mine/SetPayPassActivity")
public class SetPayPassActivity extends BaseActivity implements View.OnClickListener, SetPayPassView {
    
    /**
     * Created in initPresenter and used by loadData, the click handlers and onDestroy.
     */
    SetPayPassPresenter presenter;
    private EditText ed_forPass;
    private EditText ed_phone;
    private EditText ed_password;
    private TextView btn_reg;
    private TextView tv_forgetPass;

    /**
     * True means change mode: the old password field is shown and the submit button sends the old
     * and new passwords.
     */
    private boolean isSetpass = false;
    


    @Override
    protected Object getLayoutId() {
        return R.layout.activity_setpaypass;
    }

    @Override
    public void initPresenter() {
        presenter = new SetPayPassPresenter(context, this);
    }

    UserStorage userStorage;
    @Override
    protected void initParams() {
        isSetpass = getIntent().getExtras().getBoolean("isChage",false);
    }

    @Override
    public void initView() {
        ed_forPass = findViewById(R.id.ed_forPass);
        ed_phone = findViewById(R.id.ed_phone);
        ed_password = findViewById(R.id.ed_password);
        btn_reg = findViewById(R.id.btn_reg);
        tv_forgetPass = findViewById(R.id.tv_forgetpass);
        tv_forgetPass.setOnClickListener(this);
        btn_reg.setOnClickListener(this);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.rl_back);
    }

    @Override
    protected void initData() {
        userStorage = BaseApplication.getInstance().getUserStorage();

        // The extra's value is applied to the views first; the server's answer from loadData may
        // switch it later.
        isSetpass(isSetpass);
        imBack.setOnClickListener(v -> {
            SetPayPassActivity.this.finish();
        });
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        presenter.loadPayPassState();
    }


    @Override
    public void onClick(View view) {
        // The mode is read at click time, so a switch made by the state lookup changes which
        // request the same button sends.
        if (view.getId() == R.id.btn_reg) {
            if (isSetpass)
                submitChangePass();
            else
                submitNewPass();

        }
        if (view.getId() == R.id.tv_forgetpass) {
            ARouter.getInstance().build("/mine/ForGetPayPassworldActivity").navigation();
        }
    }
    @Override
    public void isSetpass(boolean ischange) {
        isSetpass = ischange;
        if (isSetpass) {
            ed_forPass.setVisibility(View.VISIBLE);
            tvTitle.setText("修改支付密码");
            tv_forgetPass.setVisibility(View.VISIBLE);
            btn_reg.setText("修改支付密码");
        } else {
            tvTitle.setText("设置支付密码");
            tv_forgetPass.setVisibility(View.GONE);
        }
    }

    private void submitNewPass() {
        String password = ed_password.getText() + "";
        // ed_phone is used as the confirmation field.
        String confirmPass = ed_phone.getText() + "";

        // Only the confirmation's length is checked; since the two must then be equal, both are
        // exactly 6 characters, e.g. "123456" twice passes and "12345" fails on length.
        if (TextUtils.isEmpty(confirmPass) || confirmPass.length() != 6) {
            CommonUtil.showToast("请输入6位长度的数字密码");
        } else {
            if (!confirmPass.equals(password)) {
                CommonUtil.showToast("请确认两次输入的密码是否一致");
            } else {
                presenter.setPayPass(PasswordUtils.encrypt(password));

            }
        }
    }

    private void submitChangePass() {
        String oldPass = ed_forPass.getText() + "";
        String newPass = ed_password.getText() + "";
        String confirmNewPass = ed_phone.getText() + "";

        // The old password is only checked for being non-empty; its length is not limited.
        if (TextUtils.isEmpty(oldPass)) {
            CommonUtil.showToast("请输入原支付密码");
            return;
        }
        if (TextUtils.isEmpty(confirmNewPass) || confirmNewPass.length() != 6) {
            CommonUtil.showToast("请输入6位长度的数字密码");
        } else {
            if (!confirmNewPass.equals(newPass)) {
                CommonUtil.showToast("请确认两次输入的密码是否一致");
            } else {
                // Both passwords go through PasswordUtils.encrypt before sending.
                presenter.modifyPayPass(PasswordUtils.encrypt(oldPass),PasswordUtils.encrypt(newPass));

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's disposables and clears its weak view reference.
        presenter.dispose();
    }

    @Override
    protected String getTitleText() {
        return "设置支付密码";
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @Override
    protected void initListener() {

    }
}
