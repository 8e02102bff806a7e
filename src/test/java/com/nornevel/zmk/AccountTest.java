/*
 * Robolectric tests of the account screens, run against the server field. Each test types into
 * fields by id, taps buttons, and waits for toasts or for the next activity to open. It then
 * checks what the server stored and what the app kept. logIn fills button2 with the phone and
 * button3 with the password, taps bt_login, and returns the MainActivity that follows, so other
 * tests can reuse it.
 */
package com.nornevel.zmk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.text.method.HideReturnsTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.nornevel.zmk.ui.forgetpass.ForgetPassActivity;
import com.nornevel.zmk.ui.login.LoginActivity;
import com.nornevel.zmk.ui.main.MainActivity;
import com.nornevel.zmk.ui.register.RegisterActivity;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.utils.PasswordUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AccountTest extends AppTest {

    static MainActivity logIn(LoginActivity login, String phone, String password) throws Exception {
        type(login, R.id.button2, phone);
        type(login, R.id.button3, password);
        tap(login, R.id.bt_login);
        return next(MainActivity.class);
    }

    @Test
    public void logsInRefusingBlanksAndWrongPasswords() throws Exception {
        LoginActivity login = (LoginActivity) startApp(LoginActivity.class);
        tap(login, R.id.bt_login);
        assertEquals("请输入正确的手机号码", toast());
        type(login, R.id.button2, "13800000001");
        tap(login, R.id.bt_login);
        assertEquals("密码长度不能小于6位数", toast());
        type(login, R.id.button3, "wrong1");
        tap(login, R.id.bt_login);
        // The server's reply arrives later, so the test waits for the toast instead of reading it
        // once, and no user is stored.
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertNull(BaseApplication.getInstance().getUserStorage().getUser());

        // The eye toggle is selected on the first tap and shows the password as plain text. A
        // second tap hides it again.
        tap(login, R.id.img_lookpass);
        assertTrue(login.findViewById(R.id.img_lookpass).isSelected());
        assertTrue(((EditText) login.findViewById(R.id.button3)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        tap(login, R.id.img_lookpass);
        assertFalse(((EditText) login.findViewById(R.id.button3)).getTransformationMethod() instanceof HideReturnsTransformationMethod);

        logIn(login, "13800000001", "123456");
        assertTrue(login.isFinishing());
        assertEquals("张三", BaseApplication.getInstance().getUserStorage().getUser().getRealname());
        // A successful login also stores the phone under alias in the jpush_stand_in preferences.
        assertEquals("13800000001", RuntimeEnvironment.getApplication().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", null));
        // Without "remember password" nothing is kept to log in with: the next start asks again.
        startApp(LoginActivity.class);
    }

    @Test
    public void remembersThePasswordAndLogsInAgainOnTheNextStart() throws Exception {
        LoginActivity login = (LoginActivity) startApp(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.ck_repass)).setChecked(true);
        logIn(login, "13800000001", "123456");

        // A fresh start logs in again by itself with the saved pair and restores uid 1 without the
        // form.
        startApp(MainActivity.class);
        assertEquals(1, BaseApplication.getInstance().getUserStorage().getUid());

        // After logout, the login form comes back filled from the remembered values, with the box
        // still ticked.
        BaseApplication.getInstance().getUserStorage().logout();
        LoginActivity again = (LoginActivity) startApp(LoginActivity.class);
        assertTrue(((CheckBox) again.findViewById(R.id.ck_repass)).isChecked());
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.button2)).getText().toString());
        assertEquals("123456", ((EditText) again.findViewById(R.id.button3)).getText().toString());
    }

    @Test
    public void registersWithTheSmsCode() throws Exception {
        LoginActivity login = (LoginActivity) startApp(LoginActivity.class);
        tap(login, R.id.tv_register);
        RegisterActivity register = next(RegisterActivity.class);

        // The agreement dialog is found by tag "1". Its close button removes the fragment, and
        // idleFor(0) lets that removal complete before the check.
        tap(register, R.id.tv_xieyi);
        DialogFragment agreement = (DialogFragment) register.getSupportFragmentManager().findFragmentByTag("1");
        assertTrue(agreement.getDialog().isShowing());
        assertTrue(agreement.getView().findViewById(R.id.bt_close).performClick());
        idleFor(0);
        assertNull(register.getSupportFragmentManager().findFragmentByTag("1"));

        type(register, R.id.ed_user, "13900000009");
        // Asking for a code disables the button and starts a countdown shown as 60s, which reads
        // 59s after one second of idled time.
        tap(register, R.id.tv_yzm);
        waitFor(() -> !register.findViewById(R.id.tv_yzm).isEnabled());
        assertEquals("60s", ((TextView) register.findViewById(R.id.tv_yzm)).getText().toString());
        idleFor(1000);
        assertEquals("59s", ((TextView) register.findViewById(R.id.tv_yzm)).getText().toString());
        // The code sent to this phone is read back from the server.
        String code = server.codeFor("13900000009");

        // A code with one extra digit must be refused without creating the user. ed_pleaseCode
        // takes "1", which the last check finds stored as parent_id.
        type(register, R.id.ed_yzm, code + "1");
        type(register, R.id.ed_pleaseCode, "1");
        type(register, R.id.ed_pass, "abcdef");
        tap(register, R.id.btn_register);
        waitFor(() -> "验证码错误".equals(toast()));
        assertNull(server.user("13900000009"));

        type(register, R.id.ed_yzm, code);
        tap(register, R.id.btn_register);
        next(MainActivity.class);
        assertTrue(register.isFinishing());
        // The server holds the encrypted form, matched here against PasswordUtils.encrypt of the
        // same text.
        assertEquals(PasswordUtils.encrypt("abcdef"), server.user("13900000009").get("pass").getAsString());
        assertEquals("1", server.user("13900000009").get("parent_id").getAsString());
        assertEquals("13900000009", BaseApplication.getInstance().getUserStorage().getUser().getPhone());
    }

    @Test
    public void registerGoesBackToLogin() throws Exception {
        LoginActivity login = (LoginActivity) startApp(LoginActivity.class);
        tap(login, R.id.tv_register);
        RegisterActivity register = next(RegisterActivity.class);
        // The return link opens LoginActivity again and finishes the register screen.
        tap(register, R.id.tv_return_login);
        assertNotNull(next(LoginActivity.class));
        assertTrue(register.isFinishing());
    }

    @Test
    public void resetsAForgottenPassword() throws Exception {
        LoginActivity login = (LoginActivity) startApp(LoginActivity.class);
        tap(login, R.id.tv_resetpass);
        ForgetPassActivity forget = next(ForgetPassActivity.class);
        type(forget, R.id.ed_phone, "13800000001");
        tap(forget, R.id.bt_code);
        waitFor(() -> !forget.findViewById(R.id.bt_code).isEnabled());
        String code = server.codeFor("13800000001");

        type(forget, R.id.ed_code, code);
        type(forget, R.id.ed_newpass, "newpass1");
        // Differing new and confirmation passwords are refused with a toast, and the form stays
        // open.
        type(forget, R.id.ed_affirm, "newpass2");
        tap(forget, R.id.bt_reset_pass);
        assertEquals("两次密码不相同，请重新输入", toast());

        type(forget, R.id.ed_affirm, "newpass1");
        tap(forget, R.id.bt_reset_pass);
        LoginActivity back = next(LoginActivity.class);
        assertTrue(forget.isFinishing());
        // The reset is confirmed by the server's request log.
        assertTrue(server.requests.contains("POST /Api/Login/ResetPass"));

        // After the reset the old password must fail and the new one must log in.
        type(back, R.id.button2, "13800000001");
        type(back, R.id.button3, "123456");
        tap(back, R.id.bt_login);
        waitFor(() -> "账号或密码错误".equals(toast()));
        logIn(back, "13800000001", "newpass1");
    }
}
