/*
 * Friend circle tests, run on the main screen's second tab: the post lists, their paging and
 * refresh, empty and failed loads, picture viewing, saving and sharing, and the new-user guide.
 * tree finds a post list by its type argument and waits for its first page. The server's news list
 * and its broken set of paths are edited before or between loads to steer each case.
 */
package com.nornevel.zmk;

import static com.nornevel.zmk.HomeTest.laidOut;
import static com.nornevel.zmk.HomeTest.main;
import static com.nornevel.zmk.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.nornevel.component_home.friendcircle.FriendFragment;
import com.nornevel.component_home.friendcircle.newhead.NewHeadActivity;
import com.nornevel.zmk.ui.main.MainActivity;
import com.prinelio.base_code.base.ui.BaseWebViewActivity;
import com.prinelio.base_code.ui.picviewpage.ImagesActivity;
import com.prinelio.component_tree.TreeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

public class FriendTest extends AppTest {

    /** The friend circle's page of that type, once its first page has come. */
    static TreeFragment tree(MainActivity main, int type) throws Exception {
        // Tapped on every call, so it can be used again after refreshes or page changes.
        assertTrue(MainTest.tab(main, 1).performClick());
        TreeFragment[] found = new TreeFragment[1];
        // Scans the friend page's child fragments on every poll, since the pager creates the list
        // fragments only after the tab shows; a match also needs its view created, and the loading
        // view aviView has to be gone, meaning the first page has come.
        waitFor(() -> {
            for (Fragment fragment : HomeTest.fragment(main, FriendFragment.class).getChildFragmentManager().getFragments()) {
                if (fragment instanceof TreeFragment && fragment.getArguments().getInt("type") == type && fragment.getView() != null) {
                    found[0] = (TreeFragment) fragment;
                }
            }
            return found[0] != null && !shown(found[0].getView(), R.id.aviView);
        });
        return found[0];
    }

    static BaseQuickAdapter<?, ?> adapter(View page) {
        // The post list's adapter, cast to read its data list and not only its item count.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter();
    }

    static boolean shown(View page, int id) {
        // Null-safe, and isShown is false whenever the view or any ancestor is hidden.
        return page.findViewById(id) != null && page.findViewById(id).isShown();
    }

    @Test
    public void friendCircleListsPostsPagesAndRefreshes() throws Exception {
        MainActivity main = main();
        TreeFragment tree = tree(main, 1);
        View page = tree.getView();
        // The first page holds 10 posts.
        assertEquals(10, adapter(page).getData().size());
        RecyclerView list = laidOut(page.findViewById(R.id.recycler_view));
        assertEquals("营销达人1", text(list.getChildAt(0), R.id.tv_username));
        assertEquals("第1条营销心得", text(list.getChildAt(0), R.id.tv_content));
        // The first post has two pictures in its grid.
        assertEquals(2, ((ViewGroup) list.getChildAt(0).findViewById(R.id.nineGrid)).getChildCount());
        // The load-more row has come into view: the second page is asked for, and it is the last.
        waitFor(() -> adapter(page).getData().size() == 11);
        // Item count equal to data size means no load-more row is counted any more once the last
        // page has come.
        assertEquals(11, adapter(page).getItemCount());

        // Refresh starts over from the first page, so the list shrinks back to 10.
        tree.onRefresh();
        waitFor(() -> adapter(page).getData().size() == 10);

        ViewPager pages = main.findViewById(R.id.view_pager);
        // Page index 1 holds the list whose type argument is 2, which has two posts.
        pages.setCurrentItem(1);
        assertEquals(2, adapter(tree(main, 2).getView()).getData().size());
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyViewAndAFailureItsRetry() throws Exception {
        // Posts are copied aside and the server list emptied before the page loads, so the first
        // page comes back empty.
        JsonArray posts = server.news.deepCopy();
        server.news.asList().clear();
        MainActivity main = main();
        View page = tree(main, 1).getView();
        // An empty answer shows the empty view, not the retry view, which is kept for failures.
        assertTrue(shown(page, R.id.loading_empty_refresh));
        assertFalse(shown(page, R.id.re_loading));

        server.news.addAll(posts);
        // With the path broken, the refresh fails and the retry view appears.
        server.broken.add("/Api/News/getNewsList");
        tree(main, 1).onRefresh();
        waitFor(() -> shown(page, R.id.re_loading));
        server.broken.clear();
        // Clearing the broken path first means this retry succeeds: 10 posts come and the prompt
        // is hidden.
        assertTrue(page.findViewById(R.id.re_loading).performClick());
        waitFor(() -> adapter(page).getData().size() == 10 && !shown(page, R.id.loading_empty_prompt_linear));
    }

    @Test
    public void aPostsPicturesOpenInTheViewerAndAreSavedAndShared() throws Exception {
        MainActivity main = main();
        View page = tree(main, 1).getView();
        View row = laidOut(page.findViewById(R.id.recycler_view)).getChildAt(0);
        // The second picture is tapped, so the viewer opens at it, showing position 2 of 2.
        assertTrue(((ViewGroup) row.findViewById(R.id.nineGrid)).getChildAt(1).performClick());
        ImagesActivity viewer = next(ImagesActivity.class);
        assertEquals("2/2", text(viewer.getWindow().getDecorView(), R.id.tv_tip));

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Saving copies the post text to the clipboard and writes the pictures to external
        // storage, and waiting for the second picture's file waits for the writes.
        assertTrue(row.findViewById(R.id.ll_baocun).performClick());
        assertEquals("第1条营销心得", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        File saved = new File(Environment.getExternalStorageDirectory(), "/DemoApp/c1_2.png");
        waitFor(saved::exists);

        // Emptied so the next assertion proves that sharing copies the text again.
        clipboard.setText("");
        // The gallery the pictures are put in: Robolectric has no media store.
        for (int id = 1; id <= 2; id++) {
            // One stream per picture of the post, ids 1 and 2, so both inserts have somewhere to
            // write.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + id), new ByteArrayOutputStream());
        }
        assertTrue(row.findViewById(R.id.ll_zhuanfa).performClick());
        assertEquals("第1条营销心得", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent[] chooser = new Intent[1];
        // Other intents popped while polling are dropped; only the chooser is kept.
        waitFor(() -> (chooser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> pictures = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // One URI per picture, both sent in one multi-item share.
        assertEquals(2, pictures.size());
    }

    @Test
    public void aPostWithoutPicturesIsSavedAndSharedAsText() throws Exception {
        // Must be removed before tree fetches the first page, so the first post arrives with no
        // pictures.
        server.news.get(0).getAsJsonObject().remove("cover");
        View page = tree(main(), 1).getView();
        View row = laidOut(page.findViewById(R.id.recycler_view)).getChildAt(0);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(row.findViewById(R.id.ll_baocun).performClick());
        assertEquals("第1条营销心得", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Emptied so forwarding is seen to copy the text itself.
        clipboard.setText("");
        assertTrue(row.findViewById(R.id.ll_zhuanfa).performClick());
        assertEquals("第1条营销心得", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theNewUserGuideListsItsPagesAndRetriesAFailedLoad() throws Exception {
        // Logs in so the app is running, then breaks the news path so the guide's first load
        // fails.
        main();
        server.broken.add("/Api/News/getNewsList");
        // The guide is opened by its route path, as the app itself would open it.
        ARouter.getInstance().build("/home/NewHeadActivity").navigation();
        NewHeadActivity guide = next(NewHeadActivity.class);
        waitFor(() -> shown(guide.getWindow().getDecorView(), R.id.re_loading));
        server.broken.clear();
        assertTrue(guide.findViewById(R.id.re_loading).performClick());
        RecyclerView list = guide.findViewById(R.id.recycler_view);
        // The retry loads the two guide entries.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View row = laidOut(list).getChildAt(0);
        assertEquals("新手引导1", text(row, R.id.tv_title));
        assertTrue(row.findViewById(R.id.ll_back).performClick());
        BaseWebViewActivity web = next(BaseWebViewActivity.class);
        assertEquals("新手引导1", text(web.getWindow().getDecorView(), R.id.tv_title));
        // The guide entry's title becomes the web page's title, and its address is handed over as
        // the url extra.
        assertEquals("http://app.example/Mobile/Guide/1", web.getIntent().getStringExtra("url"));
    }
}
