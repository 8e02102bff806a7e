/*
 * Exercises the pay screen and the pay-password screens against the stub server. unpaidOrder
 * places and sends a one-item order through the stub's own order API and returns its record.
 * payScreen logs in and routes to the pay screen with that order's number and amount, and
 * typePassword fills the password popup that the balance option opens. The tests then read
 * pay_state, the balance and the stored pay password back from the stub to see what each path
 * changed.
 */
package com.nornevel.zmk;

import static com.nornevel.zmk.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.nornevel.component_mine.ui.payPass.ForGetPayPassworldActivity;
import com.nornevel.component_mine.ui.payPass.SetPayPassActivity;
import com.nornevel.zmk.ui.login.LoginActivity;
import com.prinelio.base_code.utils.PasswordUtils;
import com.prinelio.lib_pay.pay.DoPayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

public class PayTest extends AppTest {

    /** An unpaid order of user `user` for one product 102 (69.00 with postage 10.00). */
    JsonObject unpaidOrder(String user) {
        // The map is reused for both calls: placeOrder answers with a cart id, and sendOrder turns
        // that cart into an order.
        Map<String, String> p = new HashMap<>();
        p.put("userid", user);
        p.put("gid", "102");
        p.put("count", "1");
        p.put("attrid", "");
        String cartid = server.orders.answer("/Api/Order/placeOrder", p).getAsJsonObject("data").get("cartid").getAsString();
        p.clear();
        p.put("userid", user);
        p.put("id", cartid);
        // Only user "1" uses address 1; every other user gets address 3.
        p.put("addressid", user.equals("1") ? "1" : "3");
        p.put("remark", "");
        server.orders.answer("/Api/Order/sendOrder", p);
        // sendOrder appends the new order, so it is the list's last entry; the record is live, so
        // later pay_state checks see the stub's updates.
        return server.orders.orders.get(server.orders.orders.size() - 1).getAsJsonObject();
    }

    /** The pay screen for the order, opened as the buy screen opens it. */
    DoPayActivity payScreen(String phone, String password, JsonObject order) throws Exception {
        // Logging in first gives the pay requests a session for that user.
        AccountTest.logIn((LoginActivity) startApp(LoginActivity.class), phone, password);
        Bundle bundle = new Bundle();
        bundle.putString("snlist", order.get("order_sn").getAsString());
        // total carries payamount, the 69.00 price plus 10.00 postage, which the screen shows as
        // 79.00.
        bundle.putString("total", order.get("payamount").getAsString());
        bundle.putInt("flag", 100);
        ARouter.getInstance().build("/pay/DoPayActivity").with(bundle).navigation();
        return next(DoPayActivity.class);
    }

    static void typePassword(String password) {
        // The balance option shows a popup window rather than a dialog, so the latest popup is the
        // password entry, and its first EditText takes the whole password.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ProductTest.find(popup.getContentView(), EditText.class).setText(password);
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() throws Exception {
        JsonObject order = unpaidOrder("1");
        DoPayActivity pay = payScreen("13800000001", "123456", order);
        assertEquals("79.00 元", text(pay.getWindow().getDecorView(), R.id.tv_money));
        // Choosing WeChat checks its box; submitting then leaves the screen open after 500 ms.
        assertTrue(pay.findViewById(R.id.ll_weiPay).performClick());
        assertTrue(((android.widget.CheckBox) pay.findViewById(R.id.che_weiSelect)).isChecked());
        assertTrue(pay.findViewById(R.id.tv_submit).performClick());
        idleFor(500);
        assertTrue(!pay.isFinishing());

        // Choosing Alipay and submitting closes the screen with a failure toast, and the order
        // stays at pay_state 1.
        assertTrue(pay.findViewById(R.id.ll_aliPay).performClick());
        assertTrue(pay.findViewById(R.id.tv_submit).performClick());
        waitFor(pay::isFinishing);
        assertEquals("支付失败", toast());
        assertEquals(1, order.get("pay_state").getAsInt());
    }

    @Test
    public void theBalancePaysWithTheRightPayPasswordOnly() throws Exception {
        JsonObject order = unpaidOrder("1");
        DoPayActivity pay = payScreen("13800000001", "123456", order);
        assertTrue(pay.findViewById(R.id.ll_balance).performClick());
        assertTrue(pay.findViewById(R.id.tv_submit).performClick());
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // A wrong password is rejected by the server and the order is left unchanged.
        typePassword("000000");
        waitFor(() -> "支付密码错误".equals(toast()));
        assertEquals(1, order.get("pay_state").getAsInt());

        assertTrue(pay.findViewById(R.id.tv_submit).performClick());
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // 112233 is user 1's pay password; success shows an alert dialog and sets pay_state to 2.
        typePassword("112233");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, order.get("pay_state").getAsInt());
        // The balance drops by the 79.00 paid, leaving 421.00.
        assertEquals("421.00", server.user("13800000001").get("amount").getAsString());
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        // The screen finishes only after the dialog's positive button is pressed.
        idleFor(10);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void withoutAPayPasswordTheBalanceAsksToSetOneWhichCanThenBeChangedAndReset() throws Exception {
        JsonObject order = unpaidOrder("2");
        DoPayActivity pay = payScreen("13800000002", "654321", order);
        assertTrue(pay.findViewById(R.id.ll_balance).performClick());
        assertTrue(pay.findViewById(R.id.tv_submit).performClick());
        // User 2 has no pay password, so choosing the balance opens the set-password screen
        // instead of the popup.
        SetPayPassActivity set = next(SetPayPassActivity.class);
        ((EditText) set.findViewById(R.id.ed_password)).setText("135790");
        ((EditText) set.findViewById(R.id.ed_phone)).setText("135791");
        // ed_phone serves as the confirmation field here; a mismatch gives a toast instead of
        // saving.
        assertTrue(set.findViewById(R.id.btn_reg).performClick());
        assertEquals("请确认两次输入的密码是否一致", toast());
        ((EditText) set.findViewById(R.id.ed_phone)).setText("135790");
        assertTrue(set.findViewById(R.id.btn_reg).performClick());
        waitFor(set::isFinishing);
        // The stub stores the encrypted form, so the test compares against PasswordUtils.encrypt
        // of the same text.
        assertEquals(PasswordUtils.encrypt("135790"), server.user("13800000002").get("paypass").getAsString());

        ARouter.getInstance().build("/mine/SetPayPassActivity").navigation();
        SetPayPassActivity change = next(SetPayPassActivity.class);
        // Opened again once a password exists, the same activity shows its change mode, where
        // ed_forPass holds the old password.
        waitFor(() -> text(change.getWindow().getDecorView(), R.id.tv_title).equals("修改支付密码"));
        ((EditText) change.findViewById(R.id.ed_forPass)).setText("111111");
        ((EditText) change.findViewById(R.id.ed_password)).setText("246800");
        ((EditText) change.findViewById(R.id.ed_phone)).setText("246800");
        assertTrue(change.findViewById(R.id.btn_reg).performClick());
        waitFor(() -> "原支付密码错误".equals(toast()));
        ((EditText) change.findViewById(R.id.ed_forPass)).setText("135790");
        assertTrue(change.findViewById(R.id.btn_reg).performClick());
        waitFor(() -> "修改成功".equals(toast()));
        assertEquals(PasswordUtils.encrypt("246800"), server.user("13800000002").get("paypass").getAsString());

        assertTrue(change.findViewById(R.id.tv_forgetpass).performClick());
        ForGetPayPassworldActivity reset = next(ForGetPayPassworldActivity.class);
        // Both new-password fields mask their input.
        assertTrue(((EditText) reset.findViewById(R.id.ed_password)).getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(((EditText) reset.findViewById(R.id.ed_agragainPassword)).getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(reset.findViewById(R.id.tv_yzm).performClick());
        // The stub keeps the code it sent to the phone, which the test types back in.
        waitFor(() -> server.codeFor("13800000002") != null);
        ((EditText) reset.findViewById(R.id.ed_yzm)).setText(server.codeFor("13800000002"));
        ((EditText) reset.findViewById(R.id.ed_password)).setText("975310");
        ((EditText) reset.findViewById(R.id.ed_agragainPassword)).setText("975311");
        assertTrue(reset.findViewById(R.id.tv_re).performClick());
        assertEquals("请确认密码是否保持一致", toast());
        ((EditText) reset.findViewById(R.id.ed_agragainPassword)).setText("975310");
        assertTrue(reset.findViewById(R.id.tv_re).performClick());
        waitFor(reset::isFinishing);
        assertEquals(PasswordUtils.encrypt("975310"), server.user("13800000002").get("paypass").getAsString());
        // Each of the three password flows must have hit its own endpoint.
        assertTrue(server.requests.containsAll(java.util.Arrays.asList("POST /Api/User/setPaypass", "POST /Api/User/modPaypass", "POST /Api/User/ResetPass")));
    }
}
