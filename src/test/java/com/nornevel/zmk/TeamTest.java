/*
 * Drives the Mine screens end to end against the stub server in server: invites, message lists,
 * the team list, referral orders and device binding. Each test opens a screen by clicking an entry
 * on the Mine tab of main() or through an ARouter path, then takes the started activity with next.
 * It then polls with waitFor until the screen's adapter holds the expected number of rows. Tests
 * change server state directly (messages, orders, users and the broken set) to shape the next
 * load. Afterwards they read the server back to show that a delete or bind reached it. pull, empty
 * and promotions are steps shared with other test classes.
 */
package com.nornevel.zmk;

import static com.nornevel.zmk.AddressTest.confirm;
import static com.nornevel.zmk.FriendTest.adapter;
import static com.nornevel.zmk.FriendTest.shown;
import static com.nornevel.zmk.HomeTest.laidOut;
import static com.nornevel.zmk.HomeTest.main;
import static com.nornevel.zmk.HomeTest.text;
import static com.nornevel.zmk.MineTest.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.nornevel.component_mine.bean.MyTeamBean;
import com.nornevel.component_mine.ui.invite.InviteFriendActiviy;
import com.nornevel.component_mine.ui.mydevice.BindDeviceManagementActivity;
import com.nornevel.component_mine.ui.mydevice.DeviceManagementActivity;
import com.nornevel.component_mine.ui.mymessage.MyMessageActivity;
import com.nornevel.component_mine.ui.mymessage.MyMessageListActivity;
import com.nornevel.component_mine.ui.myteam.MyTeamActivity;
import com.nornevel.component_mine.ui.orderpromotion.OrderPromotionActivity;
import com.nornevel.component_mine.ui.orderpromotion.PromotionFragment;
import com.nornevel.zmk.ui.login.LoginActivity;
import com.prinelio.lib_sharelogin.widget.ShareLayout;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import stubserver.Shop;

public class TeamTest extends AppTest {

    /** A user's pull on the list. */
    static void pull(SwipeRefreshLayout swipe) throws Exception {
        // SwipeRefreshLayout keeps its listener in the private field mListener, which has no
        // getter, so reflection reads it. A renamed field throws NoSuchFieldException. A list
        // without a listener gives null here, and onRefresh then throws NullPointerException.
        // setRefreshing(true) only shows the spinner and never notifies the listener, so the
        // listener is called by hand as a drag would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** The empty view (not the loading view, which shares its frame). */
    static boolean empty(View page) {
        // True only when the frame is shown and re_loading inside it is not. A page that still
        // shows re_loading therefore never counts as empty.
        return shown(page, R.id.loading_empty_refresh) && !shown(page, R.id.re_loading);
    }

    @Test
    public void inviteShowsThePostersAndSharesTheLinkAndThePoster() throws Exception {
        // performClick returns true only when a click listener ran, so each click assertion also
        // fails on an entry with nothing attached.
        assertTrue(mineTab(main()).findViewById(R.id.ll6).performClick());
        InviteFriendActiviy invite = next(InviteFriendActiviy.class);
        ViewPager pager = invite.findViewById(R.id.viewPager);
        // The adapter arrives only after the poster list loads, so its absence is polled for, not
        // failed on. The stub server is expected to serve 5 posters.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        assertEquals("100001", text(invite.getWindow().getDecorView(), R.id.tv_inviteid));
        // Paging to 1, 2, 3 and 4 without animation makes every poster page be created. The pager
        // is left on page 4, the fifth poster.
        for (int page = 1; page < 5; page++) {
            pager.setCurrentItem(page, false);
            idleFor(10);
        }

        assertTrue(invite.findViewById(R.id.tv_shared1).performClick());
        // tv_shared1 opens a sheet fragment tagged "1". Its view must exist before its buttons can
        // be clicked.
        waitFor(() -> invite.getSupportFragmentManager().findFragmentByTag("1") != null
                && invite.getSupportFragmentManager().findFragmentByTag("1").getView() != null);
        // shareSiteUrl is static, so it holds whatever link was set last. Here that must be
        // poster5, the page the pager was left on.
        assertEquals("http://app.example/uploads/images/poster5.png", ShareLayout.shareSiteUrl);
        assertTrue(invite.getSupportFragmentManager().findFragmentByTag("1").getView().findViewById(R.id.ll_share_wx).performClick());
        // The JShare stub's share always calls onError, so this failure toast shows that the tap
        // reached JShareInterface.share.
        waitFor(() -> toast() != null && toast().startsWith("分享失败"));

        // Gives Robolectric's content resolver a stream for the first MediaStore image row. The
        // app's saved poster is written there instead of the insert having nowhere to go.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), new ByteArrayOutputStream());
        assertTrue(invite.findViewById(R.id.tv_shared2).performClick());
        Intent[] chooser = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so polling passes over any other
        // starts until a chooser comes. The one-slot array carries the value out of the lambda,
        // which cannot assign a local.
        waitFor(() -> (chooser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
        // The chooser wraps the real send intent in EXTRA_INTENT. One URI in its EXTRA_STREAM
        // means one poster was attached.
        ArrayList<Uri> pictures = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, pictures.size());
    }

    @Test
    public void messagesPageRefreshAndDeleteDownToTheEmptyView() throws Exception {
        assertTrue(mineTab(main()).findViewById(R.id.ll7).performClick());
        MyMessageActivity entries = next(MyMessageActivity.class);
        assertTrue(entries.findViewById(R.id.ll_tongzhi).performClick());
        MyMessageListActivity list = next(MyMessageListActivity.class);
        View page = list.getWindow().getDecorView();
        // The first page brings 8 rows. Laying the list out scrolls it to its end, which loads the
        // next page, bringing 9 in all.
        waitFor(() -> adapter(page).getData().size() == 8);
        laidOut(list.findViewById(R.id.recycler_view));
        waitFor(() -> adapter(page).getData().size() == 9);

        RecyclerView rows = laidOut(list.findViewById(R.id.recycler_view));
        assertEquals("第9条消息的内容", text(rows.getChildAt(0), R.id.tv_content));
        // The top row carries the ninth message; its delete button asks for confirmation, which
        // confirm answers.
        assertTrue(rows.getChildAt(0).findViewById(R.id.tv_delete).performClick());
        confirm();
        waitFor(() -> adapter(page).getData().size() == 8);
        // The server holding 8 shows the delete went to it and not only to the adapter.
        assertEquals(8, server.team.messages.size());
        // The message is removed on the server alone, so a pull that shows 7 rows proves the
        // refresh reloads from scratch instead of appending.
        server.team.messages.remove(0);
        pull(list.findViewById(R.id.swip));
        waitFor(() -> adapter(page).getData().size() == 7);

        // Trims the server from 7 messages to 1: remove(0) leaves 6, and removing at index 1 until
        // one is left keeps the one that was at index 1.
        server.team.messages.remove(0);
        while (server.team.messages.size() > 1) {
            server.team.messages.remove(1);
        }
        pull(list.findViewById(R.id.swip));
        waitFor(() -> adapter(page).getData().size() == 1);
        // Deleting the last row must empty the adapter, bring up the empty view and leave the
        // server with no messages.
        assertTrue(laidOut(list.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.tv_delete).performClick());
        confirm();
        waitFor(() -> adapter(page).getData().isEmpty());
        assertTrue(empty(page));
        assertEquals(0, server.team.messages.size());
    }

    @Test
    public void feedbackListsOnlyTheAnswersToFeedback() throws Exception {
        // deepCopy keeps the first message itself unchanged. The copy gets a fresh id 100 and type
        // 2, and the feedback list must show only it. Every message already on the server is
        // therefore left out of that list.
        JsonObject answer = server.team.messages.get(0).getAsJsonObject().deepCopy();
        answer.addProperty("id", 100);
        answer.addProperty("type", 2);
        answer.addProperty("msg", "反馈已处理");
        server.team.messages.add(answer);
        assertTrue(mineTab(main()).findViewById(R.id.ll7).performClick());
        assertTrue(next(MyMessageActivity.class).findViewById(R.id.ll_fankui).performClick());
        MyMessageListActivity list = next(MyMessageListActivity.class);
        View page = list.getWindow().getDecorView();
        waitFor(() -> adapter(page).getData().size() == 1);
        assertEquals("反馈已处理", text(laidOut(list.findViewById(R.id.recycler_view)).getChildAt(0), R.id.tv_content));
    }

    @Test
    public void aUserWithNoMessagesSeesTheEmptyView() throws Exception {
        // The second account, 13800000002, is expected to have no messages. Its list is opened by
        // ARouter path rather than through the Mine tab.
        AccountTest.logIn((LoginActivity) startApp(LoginActivity.class), "13800000002", "654321");
        ARouter.getInstance().build("/mine/MyMessageListActivity").navigation();
        MyMessageListActivity list = next(MyMessageListActivity.class);
        waitFor(() -> empty(list.getWindow().getDecorView()));
        assertEquals(0, adapter(list.getWindow().getDecorView()).getData().size());
    }

    @Test
    public void theTeamCountsAndListsMembersByTab() throws Exception {
        assertTrue(mineTab(main()).findViewById(R.id.ll4).performClick());
        MyTeamActivity team = next(MyTeamActivity.class);
        View page = team.getWindow().getDecorView();
        // The first tab shows 8 rows on its first page and 10 after laying out loads the next. The
        // counts read 10 and 11, matching the rows the two tabs end with.
        waitFor(() -> adapter(page).getData().size() == 8);
        assertEquals("10", text(page, R.id.tv_all1));
        assertEquals("11", text(page, R.id.tv_all4));
        laidOut(team.findViewById(R.id.recycler_view));
        waitFor(() -> adapter(page).getData().size() == 10);
        assertEquals("邀请码：100002", text(laidOut(team.findViewById(R.id.recycler_view)).getChildAt(0), R.id.tv_code));

        assertTrue(team.findViewById(R.id.xiashu2).performClick());
        // After the tab switch, 8 rows alone could be ambiguous. The usernumber of the second row
        // shows they belong to the xiashu2 tab.
        waitFor(() -> adapter(page).getData().size() == 8 && "100012".equals(((MyTeamBean.UserListBean) adapter(page).getData().get(1)).getUsernumber()));
        laidOut(team.findViewById(R.id.recycler_view));
        waitFor(() -> adapter(page).getData().size() == 11);
    }

    @Test
    public void aFailedTeamLoadShowsTheErrorViewAndRetries() throws Exception {
        main();
        // A path in server.broken makes the stub fail that request, so the team page must show
        // re_loading. Once the set is cleared, tapping re_loading must load the 8 rows and hide
        // it.
        server.broken.add("/Api/User/myteam");
        ARouter.getInstance().build("/mine/MyTeamActivity").navigation();
        MyTeamActivity team = next(MyTeamActivity.class);
        View page = team.getWindow().getDecorView();
        waitFor(() -> shown(page, R.id.re_loading));
        server.broken.clear();
        assertTrue(page.findViewById(R.id.re_loading).performClick());
        waitFor(() -> adapter(page).getData().size() == 8 && !shown(page, R.id.re_loading));
    }

    @Test
    public void aTeamTabWithNoMembersShowsTheEmptyViewAndNotTheOtherTabsRows() throws Exception {
        // parent_id of user 13800000012 is blanked before 13800000002 logs in. After that, the
        // team count must read 0.
        server.user("13800000012").addProperty("parent_id", "");
        AccountTest.logIn((LoginActivity) startApp(LoginActivity.class), "13800000002", "654321");
        ARouter.getInstance().build("/mine/MyTeamActivity").navigation();
        MyTeamActivity team = next(MyTeamActivity.class);
        View page = team.getWindow().getDecorView();
        waitFor(() -> text(page, R.id.tv_all1).equals("0"));
        assertTrue(empty(page));
        // isShown needs the view and all its ancestors to be visible, so the empty view must leave
        // the tab switch on screen.
        assertTrue(team.findViewById(R.id.xiashu2).isShown());
    }

    /** The referral-order tab of that type, once its first page has come. */
    static PromotionFragment promotions(OrderPromotionActivity activity, int type) throws Exception {
        // found is an array because the lambda cannot assign a local. When several fragments
        // match, the last one wins. A page index above 0 is taken to mean its first page has come.
        PromotionFragment[] found = new PromotionFragment[1];
        waitFor(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof PromotionFragment && fragment.getArguments().getInt("type") == type && fragment.getView() != null) {
                    found[0] = (PromotionFragment) fragment;
                }
            }
            return found[0] != null && found[0].getPageIndex() > 0;
        });
        return found[0];
    }

    @Test
    public void referralOrdersListTheTeamsOrdersByStateAndPage() throws Exception {
        // Ten more received orders of the invited member.
        JsonObject received = server.orders.orders.get(server.orders.orders.size() - 2).getAsJsonObject();
        // Each copy gets its own order_sn, SN30 to SN39, so the ten show as separate rows. The
        // copies are of the second-to-last order.
        for (int i = 0; i < 10; i++) {
            JsonObject copy = received.deepCopy();
            copy.addProperty("order_sn", "SN3" + i);
            server.orders.orders.add(copy);
        }
        assertTrue(mineTab(main()).findViewById(R.id.ll5).performClick());
        OrderPromotionActivity orders = next(OrderPromotionActivity.class);
        PromotionFragment all = promotions(orders, 0);
        // The all tab shows 10 rows first; laying out loads the rest, 14 in all.
        assertEquals(10, all.getAdapter().getData().size());
        laidOut(all.getView().findViewById(R.id.recycler_view));
        waitFor(() -> all.getAdapter().getData().size() == 14);
        assertEquals("邀请码：100002", text(laidOut(all.getView().findViewById(R.id.recycler_view)).getChildAt(0), R.id.tv_code));

        // Type 3 must hold just one order, for 精华液. Type 4 also holds one, and type 2 holds a full
        // page of 10.
        PromotionFragment invalid = promotions(orders, 3);
        assertEquals(1, invalid.getAdapter().getData().size());
        assertEquals("精华液", invalid.getAdapter().getData().get(0).getProductname());
        assertEquals(1, promotions(orders, 4).getAdapter().getData().size());
        assertEquals(10, promotions(orders, 2).getAdapter().getData().size());
    }

    @Test
    public void devicesAreBoundByScanAndByTypedNumber() throws Exception {
        main();
        ARouter.getInstance().build("/mine/DeviceManagementActivity").navigation();
        DeviceManagementActivity devices = next(DeviceManagementActivity.class);
        View page = devices.getWindow().getDecorView();
        waitFor(() -> adapter(page).getData().size() == 1);

        // tv_right, the scan button, must be on screen. Clicking it must start the zxing
        // CaptureActivity.
        assertTrue(page.findViewById(R.id.tv_right).isShown());
        assertTrue(page.findViewById(R.id.tv_right).performClick());
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner is built from the very intent the screen started, with the code added. The
        // result it sets when created is handed back through receiveResult, as if the scan had
        // returned. confirm then answers the bind question.
        scan.putExtra(CaptureActivity.EXTRA_HANDED, "ZMK0002");
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).create().get();
        shadowOf(devices).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        confirm();
        waitFor(() -> adapter(page).getData().size() == 2);

        assertTrue(laidOut(devices.findViewById(R.id.recycler_view)).getChildAt(1).findViewById(R.id.qmui_bind).performClick());
        BindDeviceManagementActivity bind = next(BindDeviceManagementActivity.class);
        ((EditText) bind.findViewById(R.id.ed_crid)).setText("ZMK0002");
        assertTrue(bind.findViewById(R.id.qmui_bind).performClick());
        // ZMK0002 is already bound from the scan, so this bind is refused with a toast and the
        // screen stays open. ZMK0003 is new, so that bind finishes the screen.
        waitFor(() -> "设备已绑定".equals(toast()));
        assertFalse(bind.isFinishing());
        ((EditText) bind.findViewById(R.id.ed_crid)).setText("ZMK0003");
        assertTrue(bind.findViewById(R.id.qmui_bind).performClick());
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", toast());
        // The stub server lists three machines under "1", so the pull on the device list must then
        // show 3 rows.
        assertEquals(3, Shop.listOf(server.team.machines, "1").size());
        pull(devices.findViewById(R.id.swip));
        waitFor(() -> adapter(page).getData().size() == 3);
    }
}
