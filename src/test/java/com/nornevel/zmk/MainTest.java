/*
 * Drives the main screen's tab bar and its start-up behaviour under Robolectric, each test
 * beginning from a fresh login made through AccountTest.logIn. The tab helper reaches tabs by
 * position, so the tests rely on a fixed order: tabs 0 and 1 stay selected when tapped, tabs 2 and
 * 3 open a web page, and tab 4 is the member tab. Logged-in state and the server's version reply
 * are set on the inherited fixtures before or during each flow.
 */
package com.nornevel.zmk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.base.ui.BaseWebViewActivity;
import com.nornevel.zmk.ui.login.LoginActivity;
import com.nornevel.zmk.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainTest extends AppTest {

    /**
     * Starts the app on the login screen, signs in and returns the MainActivity that login leads
     * to, so every test here begins logged in.
     */
    private MainActivity main() throws Exception {
        return AccountTest.logIn((LoginActivity) startApp(LoginActivity.class), "13800000001", "123456");
    }

    /**
     * Tabs are the children of the first child of the R.id.tab container, so the index is a
     * position in that inner layout; changing the layout's nesting breaks every caller, MineTest
     * included.
     */
    static View tab(MainActivity main, int index) {
        return ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0)).getChildAt(index);
    }

    @Test
    public void webTabsOpenTheirPageAndKeepTheCurrentTab() throws Exception {
        MainActivity main = main();
        // Tab 1 is selected first, so the later checks can show that tapping a web tab leaves that
        // selection in place.
        assertTrue(tab(main, 1).performClick());
        assertTrue(tab(main, 1).isSelected());

        assertTrue(tab(main, 2).performClick());
        // next, from AppTest, yields the activity the tap started; its title and its "url" extra
        // identify the page tab 2 opens.
        BaseWebViewActivity page = next(BaseWebViewActivity.class);
        assertEquals("院长招募", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://app.example/Mobile/Index/agree/id/18", page.getIntent().getStringExtra("url"));
        assertTrue(tab(main, 1).isSelected());
        assertFalse(tab(main, 2).isSelected());

        // Tab 3 opens its own address the same way, and tab 1 is still the selected tab
        // afterwards.
        assertTrue(tab(main, 3).performClick());
        assertEquals("http://app.example/Mobile/Index/agent", next(BaseWebViewActivity.class).getIntent().getStringExtra("url"));
        assertTrue(tab(main, 1).isSelected());
    }

    @Test
    public void theMemberTabAsksALoggedOutUserToLogIn() throws Exception {
        MainActivity main = main();
        assertTrue(tab(main, 4).performClick());
        assertTrue(tab(main, 4).isSelected());

        // Logging out through the user storage while the main screen stays open shows that the
        // member tab checks the login state on each tap, not only at start-up.
        BaseApplication.getInstance().getUserStorage().logout();
        // Moving to tab 0 first gives the last check its meaning: a refused tap on tab 4 must
        // leave tab 0 selected.
        assertTrue(tab(main, 0).performClick());
        assertTrue(tab(main, 4).performClick());
        assertEquals("请先登录", toast());
        next(LoginActivity.class);
        assertTrue(tab(main, 0).isSelected());
    }

    @Test
    public void asksForStorageAndChecksForUpdates() throws Exception {
        // A newer version than the app's own makes the start-up check find an update, which is
        // shown as an AlertDialog.
        server.version.addProperty("version", "2.0");
        MainActivity main = main();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // The version reply arrives asynchronously, so the shown dialogs are polled instead of
        // asserted at once.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof AlertDialog && dialog.isShowing()));

        // A single back press only warns with a toast instead of leaving, and only that first
        // press is checked.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
    }
}
