/*
 * Home tab tests, plus the shared helpers the other tests reuse: logging in, finding a fragment,
 * reading text, and laying out a list so all rows are bound. The home page's mall data comes from
 * server.mall, and a path put in server.broken makes the first load fail so the retry can be
 * tested. The web page tests drive Robolectric's WebView shadow by hand, including its history.
 */
package com.nornevel.zmk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.nornevel.component_home.ui.homefragment.HomeFragment;
import com.nornevel.zmk.ui.login.LoginActivity;
import com.nornevel.zmk.ui.main.MainActivity;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.base.ui.BaseWebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeTest extends AppTest {

    static MainActivity main() throws Exception {
        // Starts from the splash, expects the login screen, and logs in with a fixed account; each
        // call builds a whole new chain of screens.
        return AccountTest.logIn((LoginActivity) startApp(LoginActivity.class), "13800000001", "123456");
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Only top-level fragments are searched, not child fragments, so nested pages need their
        // parent's child manager.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (F) fragment;
            }
        }
        // A missing fragment fails the test at once rather than returning null.
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String text(View root, int id) {
        // Assumes the id is a TextView; any other view type makes the cast fail.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out tall enough to bind every row. */
    static RecyclerView laidOut(RecyclerView list) {
        // RecyclerView only binds rows inside its own bounds, so a 20000 px tall layout at 1080 px
        // wide binds every row the tests use.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Moves the clock 100 ms so work posted during binding runs before the rows are read.
        idleFor(100);
        return list;
    }

    static View homeList(MainActivity main) throws Exception {
        View home = fragment(main, HomeFragment.class).getView();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // Three items mean the mall data has been bound; the product row sits at child 1.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        laidOut(list);
        return home;
    }

    @Test
    public void homeTabShowsTheMallDataAndRetriesAFailedLoad() throws Exception {
        // Broken before launch, so the home page's first load fails and shows its retry view.
        server.broken.add("/Api/Index/getMallData");
        MainActivity main = main();
        View home = fragment(main, HomeFragment.class).getView();
        waitFor(() -> home.findViewById(R.id.re_loading) != null && home.findViewById(R.id.re_loading).isShown());
        server.broken.clear();
        // The path was cleared first, so this retry loads the list.
        assertTrue(home.findViewById(R.id.re_loading).performClick());
        homeList(main);

        assertEquals("美妆", text(home, R.id.tv_1));
        assertEquals("护肤", text(home, R.id.tv_4));
        ViewGroup marquee = home.findViewById(R.id.marqueeView);
        assertEquals(2, marquee.getChildCount());
        assertEquals("双十二活动开始了", ((TextView) marquee.getChildAt(0)).getText().toString());
        RecyclerView list = home.findViewById(R.id.recycler_view);
        View row = list.getChildAt(1);
        assertEquals("保湿面霜", text(row, R.id.tv_name));
        assertEquals("深层补水 24小时锁水", text(row, R.id.tv_title));
        // Price and share texts are formatted by the row, including the spaces.
        assertEquals("价格    99.00元", text(row, R.id.tv_price));
        assertEquals("分享赚10.00元", text(row, R.id.qmui_shared));
    }

    @Test
    public void homeDataWithoutNoticesHidesTheNoticeHeader() throws Exception {
        // Without the notice list, the notice header is hidden while the other tiles still show.
        server.mall.remove("newslist");
        View home = homeList(main());
        assertFalse(home.findViewById(R.id.marqueeView).isShown());
        assertEquals("美妆", text(home, R.id.tv_1));
    }

    @Test
    public void categoryTilesAndNoticesOpenTheirPages() throws Exception {
        MainActivity main = main();
        View home = homeList(main);
        // The category tile opens the web page with its own title and a category address.
        assertTrue(home.findViewById(R.id.ll_yy).performClick());
        BaseWebViewActivity page = next(BaseWebViewActivity.class);
        assertEquals("营养", text(page.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("http://app.example/Mobile/Cate/2", shadowOf((WebView) page.findViewById(R.id.webViews)).getLastLoadedUrl());

        ViewGroup marquee = home.findViewById(R.id.marqueeView);
        // The second notice opens its own news address.
        assertTrue(marquee.getChildAt(1).performClick());
        page = next(BaseWebViewActivity.class);
        assertEquals("通知", text(page.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("http://app.example/Mobile/News/2", shadowOf((WebView) page.findViewById(R.id.webViews)).getLastLoadedUrl());
    }

    @Test
    public void theShareButtonAsksALoggedOutUserToLogIn() throws Exception {
        MainActivity main = main();
        View home = homeList(main);
        // Logged out after the list is shown, so the share button itself has to check the login.
        BaseApplication.getInstance().getUserStorage().logout();
        assertTrue(((RecyclerView) home.findViewById(R.id.recycler_view)).getChildAt(1).findViewById(R.id.qmui_shared).performClick());
        assertEquals("请先登录", toast());
        // Besides the toast, the login screen must open.
        next(LoginActivity.class);
    }

    @Test
    public void theWebPageHandsSystemLinksOnAndWalksBackThroughItsHistory() throws Exception {
        MainActivity main = main();
        assertTrue(homeList(main).findViewById(R.id.ll_mt).performClick());
        BaseWebViewActivity page = next(BaseWebViewActivity.class);
        WebView web = page.findViewById(R.id.webViews);
        // The engine's history, which Robolectric's WebView leaves to the test.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());

        // A tel: link returns true, meaning the WebView does not load it, and is handed to the
        // system as an ACTION_VIEW intent.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086"));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        // An http link is loaded in the same WebView, and its entry is pushed by hand so there is
        // a page to go back to.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://app.example/Mobile/Cate/1/more");
        assertEquals("http://app.example/Mobile/Cate/1/more", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        // With two history entries, back goes back in the WebView and the screen stays open.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(page.isFinishing());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // The first back took one entry off, leaving nothing to go back to, so this back finishes
        // the screen.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }
}
