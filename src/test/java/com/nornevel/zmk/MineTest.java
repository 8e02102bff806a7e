/*
 * Covers the member tab and the screens it leads to: profile, name and phone changes, real-name
 * verification and settings. mineTab and profile are shared entry points, also used by MoneyTest,
 * that tap into the tab and wait until its figures have arrived, so later checks read loaded data.
 * Each change is checked twice: on the server's user record, found by phone, and on the screens
 * still open behind, which shows that an edit reaches both. Pictures go through pickPicture from
 * AppTest, and screens started for a result are built by hand, with their result handed back
 * through Robolectric's receiveResult.
 */
package com.nornevel.zmk;

import static com.nornevel.zmk.AddressTest.confirm;
import static com.nornevel.zmk.HomeTest.main;
import static com.nornevel.zmk.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.nornevel.component_home.friendcircle.newhead.NewHeadActivity;
import com.nornevel.component_mine.ui.appset.AppSetActivity;
import com.nornevel.component_mine.ui.headset.UserNameActivity;
import com.nornevel.component_mine.ui.headset.UserPhoneActivity;
import com.nornevel.component_mine.ui.mine.MineFragment;
import com.nornevel.component_shop.ui.OrderStatusActivity;
import com.nornevel.zmk.ui.login.LoginActivity;
import com.nornevel.zmk.ui.main.MainActivity;
import com.prinelio.base_code.ui.picviewpage.ImagesActivity;
import com.ralnelia.component_mine.ui.RelnameActivity;
import com.ralnelia.component_mine.ui.headset.UserDataActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class MineTest extends AppTest {

    /** The member tab, once its figures have come. */
    static View mineTab(MainActivity main) throws Exception {
        // Tab 4 is the member tab; its view comes from the MineFragment found by
        // HomeTest.fragment.
        assertTrue(MainTest.tab(main, 4).performClick());
        View tab = HomeTest.fragment(main, MineFragment.class).getView();
        // tv_daili is filled from the same reply as the figures, so its expected text marks that
        // the reply has been applied.
        waitFor(() -> text(tab, R.id.tv_daili).equals("院长"));
        return tab;
    }

    static UserDataActivity profile(View tab) throws Exception {
        // The avatar on the member tab opens the profile screen.
        assertTrue(tab.findViewById(R.id.imghead).performClick());
        return next(UserDataActivity.class);
    }

    @Test
    public void theMemberTabShowsTheCentresFiguresAndOpensItsScreens() throws Exception {
        MainActivity main = main();
        View tab = mineTab(main);
        assertEquals("张三", text(tab, R.id.tv_name));
        assertEquals("1280.50", text(tab, R.id.tv_allmoney));
        assertEquals("500.0", text(tab, R.id.tv_hasmoney));
        // Each row tapped must open its own screen, and next takes them in the order they were
        // started.
        assertTrue(tab.findViewById(R.id.ll1).performClick());
        next(OrderStatusActivity.class);
        assertTrue(tab.findViewById(R.id.ll8).performClick());
        next(NewHeadActivity.class);
        assertTrue(tab.findViewById(R.id.ll_set).performClick());
        next(AppSetActivity.class);
        profile(tab);
    }

    @Test
    public void theBalancesWaitForTheMemberCentre() throws Exception {
        // Paths in server.broken make their requests fail, so the member centre's figures never
        // arrive.
        server.broken.add("/Api/User/CenterInfo");
        MainActivity main = main();
        assertTrue(MainTest.tab(main, 4).performClick());
        View tab = HomeTest.fragment(main, MineFragment.class).getView();
        // The request is awaited through the server's request log, because a failed reply changes
        // nothing on screen; idling then lets its failure be handled.
        waitFor(() -> server.requests.contains("GET /Api/User/CenterInfo?userid=1"));
        idleFor(100);
        // The balance rows must still take taps without the centre's figures; performClick returns
        // true only when a click listener ran.
        assertTrue(tab.findViewById(R.id.ll_hasmoney).performClick());
        assertTrue(tab.findViewById(R.id.ll3).performClick());
    }

    @Test
    public void theProfileShowsTheUserChangesSexAndAvatarAndLogsOut() throws Exception {
        View tab = mineTab(main());
        UserDataActivity profile = profile(tab);
        View page = profile.getWindow().getDecorView();
        // The profile shows user 1's account number and phone.
        assertEquals("1", text(page, R.id.tv_zhanghu));
        assertEquals("13800000001", text(page, R.id.tv_phone));
        Spinner sex = profile.findViewById(R.id.sp_sex);
        // The loaded sex, position 1, is awaited and settled before position 2 is picked, and only
        // that change is expected to reach the server.
        waitFor(() -> sex.getSelectedItemPosition() == 1);
        idleFor(100);
        sex.setSelection(2);
        waitFor(() -> server.user("13800000001").get("sex").getAsInt() == 2);

        assertTrue(profile.findViewById(R.id.ll_user_face).performClick());
        // pickPicture answers the picker started by the avatar row; the profile then starts the
        // crop activity, which is caught from the application's queue of started activities.
        pickPicture(profile);
        Intent[] crop = new Intent[1];
        waitFor(() -> (crop[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(UCropActivity.class.getName(), crop[0].getComponent().getClassName());
        // UCropActivity is only created, and whatever result code and intent it holds are handed
        // back to the profile as the crop's outcome.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop[0]).create().get();
        shadowOf(profile).receiveResult(crop[0], shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The cropped picture is uploaded and its address stored as the user's userface; a toast
        // confirms it, and the avatar on the tab, still open behind, shows the new address too.
        waitFor(() -> "http://shop.example/uploads/images/up1.jpg".equals(server.user("13800000001").get("userface").getAsString()));
        waitFor(() -> "更换成功".equals(toast()));
        assertEquals("http://shop.example/uploads/images/up1.jpg", imageAddress(tab.findViewById(R.id.imghead)));

        // Logging out returns to the main screen and clears the stored login.
        assertTrue(profile.findViewById(R.id.tv_loginout).performClick());
        next(MainActivity.class);
        assertTrue(!com.prinelio.base_code.base.ui.BaseApplication.getInstance().getUserStorage().isLogin());
    }

    @Test
    public void theNameIsChangedOnTheServerAndShownOnTheTabAndProfile() throws Exception {
        View tab = mineTab(main());
        UserDataActivity profile = profile(tab);
        assertTrue(profile.findViewById(R.id.ll_your_name).performClick());
        UserNameActivity name = next(UserNameActivity.class);
        ((EditText) name.findViewById(R.id.ed_name)).setText("张三");
        // Submitting the current name is refused with a toast.
        assertTrue(name.findViewById(R.id.tv_submit).performClick());
        assertEquals("不能和原来的名字一样", toast());
        // im_delete empties the name field.
        assertTrue(name.findViewById(R.id.im_delete).performClick());
        assertEquals("", text(name.getWindow().getDecorView(), R.id.ed_name));
        ((EditText) name.findViewById(R.id.ed_name)).setText("张小三");
        assertTrue(name.findViewById(R.id.tv_submit).performClick());
        // The screen closes once the server accepts, and the tab and profile behind it show the
        // new name without being reopened.
        waitFor(name::isFinishing);
        assertEquals("张小三", server.user("13800000001").get("realname").getAsString());
        assertEquals("张小三", text(tab, R.id.tv_name));
        assertEquals("张小三", text(profile.getWindow().getDecorView(), R.id.tv_name));
    }

    @Test
    public void thePhoneChangesWithTheCodeSentToIt() throws Exception {
        UserDataActivity profile = profile(mineTab(main()));
        assertTrue(profile.findViewById(R.id.ll_change_phone).performClick());
        UserPhoneActivity phone = next(UserPhoneActivity.class);
        ((EditText) phone.findViewById(R.id.ed_phone)).setText("13900000009");
        // Requesting a code makes the server record one for the new number, and codeFor reads it
        // back.
        assertTrue(phone.findViewById(R.id.tv_requestcode).performClick());
        waitFor(() -> server.codeFor("13900000009") != null);
        ((EditText) phone.findViewById(R.id.ed_code)).setText("0000");
        assertTrue(phone.findViewById(R.id.tv_submit).performClick());
        // A wrong code is refused with a toast and leaves the screen open; the server's own code
        // then goes through.
        waitFor(() -> "验证码错误".equals(toast()));
        ((EditText) phone.findViewById(R.id.ed_code)).setText(server.codeFor("13900000009"));
        assertTrue(phone.findViewById(R.id.tv_submit).performClick());
        waitFor(phone::isFinishing);
        // The user is now found under the new number, and the open profile shows it.
        assertEquals("13900000009", server.user("13900000009").get("phone").getAsString());
        assertEquals("13900000009", text(profile.getWindow().getDecorView(), R.id.tv_phone));
    }

    @Test
    public void theRealNameFormNeedsItsPartsAndThenShowsPending() throws Exception {
        // User 2 is logged in, an account whose verification form opens editable and unsubmitted.
        AccountTest.logIn((LoginActivity) startApp(LoginActivity.class), "13800000002", "654321");
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mine/RelnameActivity").navigation();
        RelnameActivity form = next(RelnameActivity.class);
        // The form's state has come (refreshUi sets the pictures' listeners) and it is open.
        waitFor(() -> form.findViewById(R.id.img_z).hasOnClickListeners() && form.findViewById(R.id.ed_name).isEnabled());
        // Each missing part is reported by its own toast in turn: first the unticked agreement
        // box, then the pictures once name and id number are filled.
        assertTrue(form.findViewById(R.id.tv_buy).performClick());
        assertEquals("已阅读交易说明请确认勾选", toast());
        ((CheckBox) form.findViewById(R.id.check_view)).setChecked(true);
        ((EditText) form.findViewById(R.id.ed_name)).setText("李四");
        ((EditText) form.findViewById(R.id.ed_idcard)).setText("330100199202021234");
        assertTrue(form.findViewById(R.id.tv_buy).performClick());
        assertEquals("请上传身份证正反面照片", toast());
        // qmui_z and qmui_f pick the front and back pictures, and each pick is awaited until the
        // form's stored picture is non-empty.
        assertTrue(form.findViewById(R.id.qmui_z).performClick());
        pickPicture(form);
        waitFor(() -> !form.getFrontPic$zmk().isEmpty());
        assertTrue(form.findViewById(R.id.qmui_f).performClick());
        pickPicture(form);
        waitFor(() -> !form.getBackPic$zmk().isEmpty());
        assertTrue(form.findViewById(R.id.tv_buy).performClick());
        // Submitting uploads both pictures and sends the form; the button's text changing marks
        // the pending state.
        waitFor(() -> text(form.getWindow().getDecorView(), R.id.tv_buy).equals("审核中"));
        // The front picture was uploaded first, so it got the first upload address and sits first
        // in the stored idcardpic list, while the back got the second.
        assertEquals("http://shop.example/uploads/images/up1.jpg", server.mine.auth.getAsJsonObject("2").getAsJsonArray("idcardpic").get(0).getAsString());
        assertEquals("http://shop.example/uploads/images/up1.jpg", imageAddress(form.findViewById(R.id.img_z)));
        assertEquals("http://shop.example/uploads/images/up2.jpg", imageAddress(form.findViewById(R.id.img_f)));
        // Tapping either picture opens the image viewer with both addresses in order and
        // cur_position at the tapped one: 0 for the front, 1 for the back.
        for (int photo = 0; photo < 2; photo++) {
            assertTrue(form.findViewById(photo == 0 ? R.id.img_z : R.id.img_f).performClick());
            Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ImagesActivity.class.getName(), viewer.getComponent().getClassName());
            assertEquals(Arrays.asList("http://shop.example/uploads/images/up1.jpg", "http://shop.example/uploads/images/up2.jpg"), viewer.getStringArrayListExtra("image_attr"));
            assertEquals(photo, viewer.getIntExtra("cur_position", -1));
        }
    }

    @Test
    public void settingsShowTheVersionClearTheCacheShareAndLogOut() throws Exception {
        View tab = mineTab(main());
        assertTrue(tab.findViewById(R.id.ll_set).performClick());
        AppSetActivity settings = next(AppSetActivity.class);
        View page = settings.getWindow().getDecorView();
        // Settings show the user's name and the app's version, "1.0".
        assertEquals("张三", text(page, R.id.tv_usernumber));
        assertEquals("1.0", text(page, R.id.tv_code));
        assertTrue(settings.findViewById(R.id.ll_clerar).performClick());
        // Clearing the cache is followed by six seconds of idle looper time, after which the cache
        // label is expected to show its size in brackets again.
        idleFor(6000);
        waitFor(() -> text(page, R.id.tv_clear).startsWith("清除数据缓存（"));

        assertTrue(settings.findViewById(R.id.ll_shared).performClick());
        // The share panel is a fragment tagged "1"; its view exists only after the fragment
        // transaction runs, so both are awaited.
        waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("1") != null
                && settings.getSupportFragmentManager().findFragmentByTag("1").getView() != null);
        View share = settings.getSupportFragmentManager().findFragmentByTag("1").getView();
        // shareSiteUrl is a static field filled asynchronously, so it is awaited before sharing;
        // it must carry the parentid query.
        waitFor(() -> com.prinelio.lib_sharelogin.widget.ShareLayout.shareSiteUrl.startsWith("http://app.example/Mobile/Index/share?parentid="));
        assertTrue(share.findViewById(R.id.ll_share_wx).performClick());
        // The WeChat share ends in a failure toast here, and only its prefix is checked.
        waitFor(() -> toast() != null && toast().startsWith("分享失败"));

        // Logging out from settings also returns to the main screen.
        assertTrue(settings.findViewById(R.id.tv_loginout).performClick());
        next(MainActivity.class);
    }
}
