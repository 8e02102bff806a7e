/*
 * Covers the money screens reached from the member tab: earnings, earning details and ranking,
 * withdrawals, bank cards and the binding of Alipay or WeChat accounts. Tests seed server.money
 * before a screen opens, then poll its list through FriendTest.adapter, which finds the quick
 * adapter in a screen's view. RetryRow drives a list's load-more row: a path is added to
 * server.broken so the next page fails, the retry row is awaited, the path is cleared and the row
 * tapped, so the page loads again. Screens started for a result are built with Robolectric from
 * the started intent and their result handed back, and dialogs are answered through
 * AddressTest.confirm.
 */
package com.nornevel.zmk;

import static com.nornevel.zmk.AddressTest.confirm;
import static com.nornevel.zmk.FriendTest.adapter;
import static com.nornevel.zmk.HomeTest.laidOut;
import static com.nornevel.zmk.HomeTest.main;
import static com.nornevel.zmk.HomeTest.text;
import static com.nornevel.zmk.MineTest.mineTab;
import static com.nornevel.zmk.MineTest.profile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.nornevel.component_mine.ui.amount.AmountActivity;
import com.nornevel.component_mine.ui.amount.AmountMingXiActivity;
import com.nornevel.component_mine.ui.amount.AmountShouyiActivity;
import com.nornevel.component_mine.ui.amount.AmountTiXianActivity;
import com.nornevel.zmk.ui.login.LoginActivity;
import com.nornevel.zmk.wxapi.WXEntryActivity;
import com.ralnelia.component_mine.ui.bankcard.AddbankCardActivity;
import com.ralnelia.component_mine.ui.bankcard.BankCardListActivity;
import com.ralnelia.component_mine.ui.bindwxorali.BindWxorAliActivity;
import com.ralnelia.component_mine.ui.moneyput.MoneyputActivity;
import com.ralnelia.component_mine.ui.moneyput.MoneyputTwoActivity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Shop;

public class MoneyTest extends AppTest {

    /**
     * Logs in, waits for the member tab's figures and taps the balance row, so the earnings screen
     * opens with the figures already loaded.
     */
    static AmountActivity earnings() throws Exception {
        assertTrue(mineTab(main()).findViewById(R.id.ll_hasmoney).performClick());
        return next(AmountActivity.class);
    }

    /** One more earning of the type for the user, from someone in the team. */
    void earn(int user, int type, String price) {
        // Each call appends one record to server.money.earnings; userid is stored as a string and
        // consume is fixed, so only the user, type and price vary between records.
        JsonObject earning = new JsonObject();
        earning.addProperty("userid", "" + user);
        earning.addProperty("type", type);
        earning.addProperty("user", "王五");
        earning.addProperty("consume", "100.00");
        earning.addProperty("price", price);
        earning.addProperty("date", "2026-12-10");
        server.money.earnings.add(earning);
    }

    @Test
    public void earningsShowTheFiguresAndTheNoticeAndOpenTheirScreens() throws Exception {
        AmountActivity amount = earnings();
        View page = amount.getWindow().getDecorView();
        // tv_price1 and tv_price3 match the balance and total shown on the member tab.
        assertEquals("500.0", text(page, R.id.tv_price1));
        assertEquals("100.00", text(page, R.id.tv_price2));
        assertEquals("1280.50", text(page, R.id.tv_price3));
        // The notice comes in its own reply, hence the wait; each of its lines ends with a
        // newline.
        waitFor(() -> text(page, R.id.tv_tip).equals("每月1日至5日可申请提现\n提现1至3个工作日到账\n"));
        assertTrue(amount.findViewById(R.id.ll_mingix).performClick());
        next(AmountMingXiActivity.class);
        assertTrue(amount.findViewById(R.id.ll_jilu).performClick());
        // The withdrawal records list holds one record, whose first line names the receiving bank.
        AmountTiXianActivity records = next(AmountTiXianActivity.class);
        waitFor(() -> adapter(records.getWindow().getDecorView()).getData().size() == 1);
        assertEquals("到账类型:  中国工商银行", text(laidOut(records.findViewById(R.id.recycler_view)).getChildAt(0), R.id.tv_outtip1));
    }

    @Test
    public void earningDetailsAndTheRankingPageByTab() throws Exception {
        // Ten earnings of 1.00 go to users 3 to 12 and ten of 2.00 to user 1, all of type 1.
        for (int user = 3; user <= 12; user++) {
            earn(user, 1, "1.00");
            earn(1, 1, "2.00");
        }
        View tab = mineTab(main());
        assertTrue(tab.findViewById(R.id.ll_allmoney).performClick());
        AmountMingXiActivity details = next(AmountMingXiActivity.class);
        View page = details.getWindow().getDecorView();
        // The first page holds 10 of the user's records; the next page is made to fail before
        // layout asks for it.
        waitFor(() -> adapter(page).getData().size() == 10);
        server.broken.add("/Api/User/profitDetail");
        // Laying the list out reaches its end, which requests the next page from the broken path,
        // so the retry row appears.
        RetryRow retry = new RetryRow(laidOut(details.findViewById(R.id.recycler_view)));
        waitFor(retry::shown);
        server.broken.clear();
        // With the path working again, tapping retry loads the rest: 13 records, three past the
        // first page.
        assertTrue(retry.tap());
        waitFor(() -> adapter(page).getData().size() == 13);
        // shouyi3 switches to one kind of earning, which holds a single record whose tv_putmoney
        // is hidden.
        assertTrue(details.findViewById(R.id.shouyi3).performClick());
        waitFor(() -> adapter(page).getData().size() == 1);
        assertEquals(View.GONE, laidOut(details.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.tv_putmoney).getVisibility());

        assertTrue(tab.findViewById(R.id.ll2).performClick());
        // ll2 opens the ranking, whose header shows the user's rank and total for the current tab.
        AmountShouyiActivity ranking = next(AmountShouyiActivity.class);
        View board = ranking.getWindow().getDecorView();
        waitFor(() -> adapter(board).getData().size() == 10);
        assertEquals("1名", text(board, R.id.tv_num));
        assertEquals("51.60元", text(board, R.id.tv_priceall));
        // The same failure and retry on the ranking's path takes it from 10 rows to 12.
        server.broken.add("/Api/User/profit");
        RetryRow again = new RetryRow(laidOut(ranking.findViewById(R.id.recycler_view)));
        waitFor(again::shown);
        server.broken.clear();
        assertTrue(again.tap());
        waitFor(() -> adapter(board).getData().size() == 12);
        // shouyi2 switches the ranking's tab, leaving one row and a different total.
        assertTrue(ranking.findViewById(R.id.shouyi2).performClick());
        waitFor(() -> adapter(board).getData().size() == 1);
        assertEquals("5.45元", text(board, R.id.tv_priceall));
    }

    /** A list's load-more row, once a later page has failed. */
    static class RetryRow {
        /**
         * The list is laid out again on every check, so its children follow the adapter's latest
         * data.
         */
        final RecyclerView list;

        RetryRow(RecyclerView list) {
            this.list = list;
        }

        View row() {
            // Reads the last laid-out child, which is the load-more row once layout has reached
            // the end of the list.
            return list.getChildAt(list.getChildCount() - 1);
        }

        boolean shown() {
            laidOut(list);
            // Until the page fails, the last row may still be a data row.
            return row() instanceof TextView && "加载失败，点击重试".equals(((TextView) row()).getText().toString());
        }

        boolean tap() {
            // Laying out after the tap binds the newly loaded rows before the caller's next check;
            // the click's own result is returned.
            boolean tapped = row().performClick();
            laidOut(list);
            return tapped;
        }
    }

    /** The withdrawal form of the channel, reached from the earnings screen. */
    static MoneyputTwoActivity withdrawal(AmountActivity amount) throws Exception {
        // tv_tixian opens the channel choice, where the Alipay row is hidden for this user and the
        // bank row leads to the form.
        assertTrue(amount.findViewById(R.id.tv_tixian).performClick());
        MoneyputActivity channels = next(MoneyputActivity.class);
        assertFalse(channels.findViewById(R.id.re_ali).isShown());
        assertTrue(channels.findViewById(R.id.re_bank).performClick());
        return next(MoneyputTwoActivity.class);
    }

    @Test
    public void aWithdrawalToAPickedCardLowersTheBalance() throws Exception {
        AmountActivity amount = earnings();
        MoneyputTwoActivity form = withdrawal(amount);
        View page = form.getWindow().getDecorView();
        // The tip is filled by a reply and awaited, so the form has loaded before any submit.
        waitFor(() -> !text(page, R.id.tv_tip).isEmpty());
        // Submitting with no account bound is refused with a toast.
        assertTrue(form.findViewById(R.id.qmui_submit).performClick());
        assertEquals("请绑定提现账户", toast());

        assertTrue(form.findViewById(R.id.ll_bind).performClick());
        // ll_bind starts the card list for a result; the list is built from that intent, and
        // tapping a card finishes it with that card as its result.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BankCardListActivity cards = org.robolectric.Robolectric.buildActivity(BankCardListActivity.class, pick).setup().get();
        waitFor(() -> adapter(cards.getWindow().getDecorView()).getData().size() == 1);
        assertTrue(laidOut(cards.findViewById(R.id.recycler_view)).getChildAt(0).performClick());
        assertTrue(cards.isFinishing());
        // The result handed back to the form makes it name the card's bank.
        shadowOf(form).receiveResult(pick, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertEquals("中国工商银行", text(page, R.id.tv_bandid));

        assertTrue(form.findViewById(R.id.qmui_submit).performClick());
        // With no amount entered, the minimum-amount check refuses the submit.
        assertEquals("限制输入最低提现金额", toast());
        // qmui_all is tapped before the field is overwritten with 120, so 120 is the amount sent.
        assertTrue(form.findViewById(R.id.qmui_all).performClick());
        ((EditText) form.findViewById(R.id.ed_number)).setText("120");
        assertTrue(form.findViewById(R.id.qmui_submit).performClick());
        // A successful submit closes the earnings screen behind it; confirm then answers the
        // dialog, after which the form is closing too.
        waitFor(amount::isFinishing);
        confirm();
        assertTrue(form.isFinishing());
        // The balance drops from 500.0 by 120 to 380.00, and the new withdrawal follows the user's
        // existing one at index 1.
        assertEquals("380.00", server.user("13800000001").get("amount").getAsString());
        assertEquals("120.00", Shop.listOf(server.money.withdrawals, "1").get(1).getAsJsonObject().get("price").getAsString());
    }

    @Test
    public void anAlipayWithdrawalPassesOnceTheBoundAccountHasCome() throws Exception {
        main();
        // The form opens directly with an amount of 500.0 and mType 0, the Alipay channel, whose
        // bound account is fetched by reply.
        ARouter.getInstance().build("/mine/MoneyputTwoActivity").withString("amount", "500.0").withInt("mType", 0).navigation();
        MoneyputTwoActivity form = next(MoneyputTwoActivity.class);
        View page = form.getWindow().getDecorView();
        // The bound label and masked account are awaited before any amount is tried.
        waitFor(() -> text(page, R.id.tv_gobind).equals("已绑定"));
        assertEquals("zhang***@example.com", text(page, R.id.tv_bandid));
        ((EditText) form.findViewById(R.id.ed_number)).setText("600");
        assertTrue(form.findViewById(R.id.qmui_submit).performClick());
        // 600 is more than the 500.0 passed in and is refused; 50 then goes through, and the
        // server's list grows to two.
        waitFor(() -> "可提现金额不足".equals(toast()));
        ((EditText) form.findViewById(R.id.ed_number)).setText("50");
        assertTrue(form.findViewById(R.id.qmui_submit).performClick());
        waitFor(() -> Shop.listOf(server.money.withdrawals, "1").size() == 2);
        assertEquals("支付宝", Shop.listOf(server.money.withdrawals, "1").get(1).getAsJsonObject().get("type").getAsString());
    }

    @Test
    public void bankCardsAreAddedCheckedAndDeleted() throws Exception {
        // ll_bindback on the profile opens the card list.
        assertTrue(profile(mineTab(main())).findViewById(R.id.ll_bindback).performClick());
        BankCardListActivity cards = next(BankCardListActivity.class);
        View page = cards.getWindow().getDecorView();
        waitFor(() -> adapter(page).getData().size() == 1);
        // The card is changed on the server and the list pulled to refresh; isRefreshing turning
        // false marks that the reply was handled, so the new bank name shows.
        Shop.listOf(server.money.cards, "1").get(0).getAsJsonObject().addProperty("bank", "中国银行");
        TeamTest.pull(cards.findViewById(R.id.swip));
        waitFor(() -> !((android.support.v4.widget.SwipeRefreshLayout) cards.findViewById(R.id.swip)).isRefreshing());
        assertEquals("中国银行", text(laidOut(cards.findViewById(R.id.recycler_view)).getChildAt(0), R.id.tv_bank));
        // The add button sits in the adapter's footer, not among the rows.
        assertTrue(adapter(page).getFooterLayout().findViewById(R.id.qmui_add).performClick());
        AddbankCardActivity add = next(AddbankCardActivity.class);
        // The bank spinner's adapter comes from a reply; position 3 is chosen once it exists, and
        // the short idle lets the selection be handled.
        waitFor(() -> ((Spinner) add.findViewById(R.id.sp_blank)).getAdapter() != null);
        ((Spinner) add.findViewById(R.id.sp_blank)).setSelection(3);
        idleFor(10);
        ((EditText) add.findViewById(R.id.ed_name)).setText("张三");
        ((EditText) add.findViewById(R.id.ed_card)).setText("62148");
        assertTrue(add.findViewById(R.id.qmui_submit).performClick());
        // A five-digit card number fails the format check, and a sixteen-digit one passes.
        assertEquals("请输入正确的银行储蓄卡格式", toast());
        ((EditText) add.findViewById(R.id.ed_card)).setText("6214830000000002");
        assertTrue(add.findViewById(R.id.qmui_submit).performClick());
        // confirm answers the dialog, after which the add screen closes and the list reloads with
        // two cards, the new one second on the server.
        confirm();
        waitFor(add::isFinishing);
        waitFor(() -> adapter(page).getData().size() == 2);
        assertEquals("招商银行", Shop.listOf(server.money.cards, "1").get(1).getAsJsonObject().get("bank").getAsString());

        // The code answers false (not consumed), as the listener returns.
        assertFalse(laidOut(cards.findViewById(R.id.recycler_view)).getChildAt(0).performLongClick());
        // The long press asks for confirmation; accepting deletes the first card, leaving only the
        // one just added.
        confirm();
        waitFor(() -> adapter(page).getData().size() == 1);
        assertEquals(1, Shop.listOf(server.money.cards, "1").size());
        assertEquals("招商银行", Shop.listOf(server.money.cards, "1").get(0).getAsJsonObject().get("bank").getAsString());
    }

    @Test
    public void bindingShowsTheBoundAlipay() throws Exception {
        View profile = profile(mineTab(main())).getWindow().getDecorView();
        assertTrue(profile.findViewById(R.id.ll_bindalipay).performClick());
        BindWxorAliActivity alipay = next(BindWxorAliActivity.class);
        // For a bound account the button shows its bound label and is disabled, and the account id
        // is shown in ed_number.
        waitFor(() -> text(alipay.getWindow().getDecorView(), R.id.qmui_submit).equals("已绑定支付宝"));
        assertFalse(alipay.findViewById(R.id.qmui_submit).isEnabled());
        assertEquals("2088000000000001", text(alipay.getWindow().getDecorView(), R.id.ed_number));
    }

    @Test
    public void anAlipaySignInThatGivesNoAuthorisationBindsNothing() throws Exception {
        // User 2 has no Alipay binding, and mType 0 opens the bind screen for Alipay.
        AccountTest.logIn((LoginActivity) startApp(LoginActivity.class), "13800000002", "654321");
        ARouter.getInstance().build("/mine/BindWxorAliActivity").withInt("mType", 0).navigation();
        BindWxorAliActivity unbound = next(BindWxorAliActivity.class);
        waitFor(() -> text(unbound.getWindow().getDecorView(), R.id.tv_tipname).equals("支付宝账号"));
        // The sign-in yields no authorisation code here, so the toast reports it as null.
        assertTrue(unbound.findViewById(R.id.qmui_submit).performClick());
        waitFor(() -> "授权失败authCode:null".equals(toast()));
        // After finish, the result intent carries "isBind" as "false", and the server's user
        // record gains no Alipay id.
        unbound.finish();
        assertEquals("false", shadowOf(unbound).getResultIntent().getStringExtra("isBind"));
        assertTrue(server.user("13800000002").get("ali_userid") == null);
    }

    @Test
    public void weChatsRefusalReachesTheBindScreenAndBindsNothing() throws Exception {
        View profile = profile(mineTab(main())).getWindow().getDecorView();
        assertTrue(profile.findViewById(R.id.ll_bindWxPay).performClick());
        BindWxorAliActivity wechat = next(BindWxorAliActivity.class);
        View page = wechat.getWindow().getDecorView();
        waitFor(() -> text(page, R.id.tv_tipname).equals("微信账号"));
        assertTrue(wechat.findViewById(R.id.qmui_submit).performClick());
        // Tapping bind shows the loading view while WeChat's answer is awaited.
        assertTrue(FriendTest.shown(page, R.id.loading_text));
        // WeChat answers through the app's entry activity, as its SDK hands the answer to onResp.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // ERR_AUTH_DENIED is WeChat's refusal code; the entry activity finishes after handing it
        // on.
        SendAuth.Resp refused = new SendAuth.Resp();
        refused.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        entry.onResp(refused);
        assertTrue(entry.isFinishing());
        // The code-less bind goes out and is refused. Its toast is not waited for: the profile left
        // behind may send its own sex update, whose toast can come later and cover it.
        waitFor(() -> server.requests.contains("GET /Api/User/bindWx?code&userid=1"));
        // Once the refused bind has gone out, the loading view is hidden again and the user's
        // WeChat name stays empty.
        assertFalse(FriendTest.shown(page, R.id.loading_text));
        assertEquals("", server.user("13800000001").get("weixinname").getAsString());
    }
}
