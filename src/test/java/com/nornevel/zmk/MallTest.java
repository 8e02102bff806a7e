/*
 * Exercises the shop screens (mall front page, product list, comments, favourites and history) by
 * opening them through ARouter paths and then polling their RecyclerView adapters until the
 * server's replies have been applied. Data is seeded or changed on server.shop before a screen
 * opens, and waitFor conditions on adapter sizes mark each load, because replies arrive off the
 * main thread. laidOut and text from HomeTest lay a list out and read a child's TextView, so rows
 * can be read and tapped by position. Paged lists first reach one size; laying them out then
 * reaches the load-more row, and the larger size of the next page is awaited.
 */
package com.nornevel.zmk;

import static com.nornevel.zmk.HomeTest.laidOut;
import static com.nornevel.zmk.HomeTest.main;
import static com.nornevel.zmk.HomeTest.text;
import static com.nornevel.zmk.ProductTest.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nornevel.component_shop.bean.CollectionBean;
import com.nornevel.component_shop.ui.CollectShopActivity;
import com.nornevel.component_shop.ui.OnLineShoppingActivity;
import com.nornevel.component_shop.ui.gooddeatil.GoodDeatilActivity;
import com.nornevel.component_shop.ui.shopcomment.ShopCommentListActivity;
import com.nornevel.component_shop.ui.shoplist.ShopListActivity;

import org.junit.Test;

import stubserver.Shop;

public class MallTest extends AppTest {

    /**
     * Every list under test uses a BaseQuickAdapter, so this cast gives access to its data and
     * footers; a list with another adapter fails here with a ClassCastException.
     */
    static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    @Test
    public void theMallShowsItsSectionsOpensCategoriesAndProductsAndReloadsCleanly() throws Exception {
        // main() logs in first, and the mall route is then opened directly instead of through the
        // main screen.
        main();
        ARouter.getInstance().build("/shop/OnLineShoppingActivity").navigation();
        OnLineShoppingActivity mall = next(OnLineShoppingActivity.class);
        RecyclerView list = mall.findViewById(R.id.recycler_view);
        // The front page holds one data item once its reply is in; its sections come as footer
        // views.
        waitFor(() -> adapter(list).getData().size() == 1);
        laidOut(list);
        ViewGroup footers = adapter(list).getFooterLayout();
        // Three footers are expected, and the third is a nested RecyclerView of product sections.
        assertEquals(3, footers.getChildCount());
        // The section list must itself be laid out before getChildAt returns rows; row 0 carries
        // the section heading and row 1 a product group.
        RecyclerView section = laidOut((RecyclerView) footers.getChildAt(2));
        assertEquals("大众消费产品", text(section.getChildAt(0), R.id.tv_tip));
        assertEquals("护肤精选", text(section.getChildAt(1), R.id.tv_title));
        assertEquals("洁面乳", text(section.getChildAt(1), R.id.tv_text2));

        // Tapping the group's line opens the product detail; ProductTest.loaded waits for that
        // page to load before its "productid" extra, 104 here, is read.
        assertTrue(section.getChildAt(1).findViewById(R.id.ll_line2).performClick());
        assertEquals(104, loaded(next(GoodDeatilActivity.class)).getIntent().getIntExtra("productid", 0));

        // reLoad fetches the front page again into the same list, and the waits show the footers
        // are rebuilt instead of added again, so the count is 3 and not 6.
        mall.reLoad();
        waitFor(() -> adapter(list).getData().size() == 1 && footers.getChildCount() == 3);
        // Idling lets any late reply land before the footer count is checked once more.
        idleFor(100);
        assertEquals(3, footers.getChildCount());

        // The category tags sit in a RecyclerView that is the first child of row 1's vp_action
        // container.
        RecyclerView tags = (RecyclerView) ((ViewGroup) laidOut(list).getChildAt(1).findViewById(R.id.vp_action)).getChildAt(0);
        laidOut(tags);
        assertEquals("营养", text(tags.getChildAt(1), R.id.tv_action));
        // Tapping the second tag opens the product list for that category, which holds a single
        // product.
        assertTrue(tags.getChildAt(1).performClick());
        ShopListActivity shop = next(ShopListActivity.class);
        RecyclerView products = shop.findViewById(R.id.recycler_view);
        waitFor(() -> adapter(products).getData().size() == 1);
        assertEquals("维生素C片", text(laidOut(products).getChildAt(0), R.id.tv_product));
    }

    @Test
    public void theProductListPagesAndSwitchesCategory() throws Exception {
        main();
        // The "ctag" extra chooses the category whose products are listed.
        ARouter.getInstance().build("/shop/ShopListActivity").withInt("ctag", 1).navigation();
        ShopListActivity shop = next(ShopListActivity.class);
        RecyclerView products = shop.findViewById(R.id.recycler_view);
        // The first reply yields 8 products; laying the list out reaches its end and loads the
        // next page, after which 10 are held.
        waitFor(() -> adapter(products).getData().size() == 8);
        laidOut(products);
        waitFor(() -> adapter(products).getData().size() == 10);

        RecyclerView categories = shop.findViewById(R.id.drawerLayout_recycler);
        // The drawer's category list is filled by its own reply, so its adapter can still be null
        // at first; three categories are expected.
        waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 3);
        // Tapping the third category replaces the products instead of appending to them, so the
        // size drops to 1.
        assertTrue(laidOut(categories).getChildAt(2).performClick());
        waitFor(() -> adapter(products).getData().size() == 1);
        View row = laidOut(products).getChildAt(0);
        assertEquals("婴儿湿巾", text(row, R.id.tv_product));
        assertEquals("¥79.00元", text(row, R.id.tv_moneysize));
        // The row's image alone also opens the product detail, carrying the row's id, 103.
        assertTrue(row.findViewById(R.id.img_image).performClick());
        assertEquals(103, next(GoodDeatilActivity.class).getIntent().getIntExtra("productid", 0));
    }

    @Test
    public void commentsShowTheirCountsFilterByKindAndPage() throws Exception {
        // detailFromHome reaches a product detail through the home screen; its more-comments row
        // opens the comment list.
        GoodDeatilActivity detail = ProductTest.detailFromHome();
        assertTrue(detail.findViewById(R.id.ll_comment_more).performClick());
        ShopCommentListActivity comments = next(ShopCommentListActivity.class);
        RecyclerView list = comments.findViewById(R.id.recy_evaluatelist);
        // The first page gives 10 comments, and the good and bad tab labels carry their totals, 8
        // and 2, from the same screen.
        waitFor(() -> adapter(list).getData().size() == 10);
        assertEquals("好评(8)", text(comments.getWindow().getDecorView(), R.id.tv_good_comment));
        assertEquals("差评(2)", text(comments.getWindow().getDecorView(), R.id.tv_bad_comment));
        laidOut(list);
        // Laying the list out asks for the next page, which brings the total to 12.
        waitFor(() -> adapter(list).getData().size() == 12);

        // A tab left before its reply came: only the last tab's rows are listed.
        assertTrue(comments.findViewById(R.id.tv_good_comment).performClick());
        assertTrue(comments.findViewById(R.id.tv_bad_comment).performClick());
        waitFor(() -> adapter(list).getData().size() == 2);
        // A real sleep gives the abandoned good-comments reply time to return, and idling then
        // runs whatever it posted; a late reply that was still applied would change the count from
        // 2.
        Thread.sleep(300);
        idleFor(100);
        assertEquals(2, adapter(list).getData().size());
        assertEquals("第5条评价", text(laidOut(list).getChildAt(0), R.id.tv_content));
    }

    /**
     * Opens CollectShopActivity through its route; the "type" extra picks the list, 0 for
     * favourites and 1 for history, as the tests' titles and rows show.
     */
    static CollectShopActivity favourites(int type) throws Exception {
        ARouter.getInstance().build("/shop/CollectShopActivity").withInt("type", type).navigation();
        return next(CollectShopActivity.class);
    }

    @Test
    public void favouritesPageOpenAndAreDeletedOneByOneOrAllAtOnce() throws Exception {
        main();
        // listOf gives user "1"'s favourites array held by the server, so adding to it here and
        // reading its size later both act on what the server serves.
        JsonArray mine = Shop.listOf(server.shop.favourites, "1");
        // Nine entries with ids 104 to 112 are added, giving eleven in all, one more than the ten
        // of a first page.
        for (int gid = 104; gid <= 112; gid++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", gid);
            entry.addProperty("gid", gid);
            mine.add(entry);
        }
        CollectShopActivity collect = favourites(0);
        RecyclerView list = collect.findViewById(R.id.recy_collect);
        // Ten rows arrive first; the eleventh comes only after layout reaches the load-more row.
        waitFor(() -> adapter(list).getData().size() == 10);
        laidOut(list);
        waitFor(() -> adapter(list).getData().size() == 11);
        assertEquals("我的收藏", text(collect.getWindow().getDecorView(), R.id.tv_title));
        View first = laidOut(list).getChildAt(0);
        // The first row is the entry with gid 112, the last one added, as the product id its tap
        // opens shows.
        assertEquals("钙片", text(first, R.id.tv_title));
        assertTrue(first.findViewById(R.id.ll_item).performClick());
        assertEquals(112, next(GoodDeatilActivity.class).getIntent().getIntExtra("productid", 0));

        // Deleting removes the entry on the server, leaving 10, and then from the list.
        assertTrue(first.findViewById(R.id.tv_delete).performClick());
        waitFor(() -> mine.size() == 10);
        waitFor(() -> adapter(list).getData().size() == 10);

        // A full page, its load-more row below it, deleted at once.
        CollectShopActivity again = favourites(0);
        RecyclerView page = again.findViewById(R.id.recy_collect);
        // Reopening gives a fresh first page of 10, the whole remaining list, for the select-all
        // delete.
        waitFor(() -> adapter(page).getData().size() == 10);
        // tv_right switches the page to editing, which shows the bottom bar holding select-all and
        // delete.
        assertTrue(again.findViewById(R.id.tv_right).performClick());
        assertTrue(again.findViewById(R.id.ll_bottom).isShown());
        // A checked row's view reused for an unchecked one shows it unchecked and leaves the first checked.
        RecyclerView.ViewHolder reused = laidOut(page).findViewHolderForAdapterPosition(0);
        ((CheckBox) reused.itemView.findViewById(R.id.che_choose)).performClick();
        ((RecyclerView.Adapter) page.getAdapter()).bindViewHolder(reused, 1);
        // The rebound row's box follows the bean at position 1, while position 0's bean keeps the
        // check its click set.
        assertFalse(((CheckBox) reused.itemView.findViewById(R.id.che_choose)).isChecked());
        assertTrue(((CollectionBean) adapter(page).getData().get(0)).getPosCheck().ischeck());
        ((RecyclerView.Adapter) page.getAdapter()).bindViewHolder(reused, 0);
        ((CheckBox) reused.itemView.findViewById(R.id.che_choose)).performClick();
        // After rebinding to position 0, the second click unchecks it again; select-all then
        // checks every row and turns its label to the deselect wording.
        assertTrue(again.findViewById(R.id.tv_choose).performClick());
        assertEquals("全不选", text(again.getWindow().getDecorView(), R.id.tv_choose));
        // The bottom bar's delete sends every listed row, and since the page held all ten
        // remaining entries, the server's list ends empty.
        assertTrue(again.findViewById(R.id.ll_bottom).findViewById(R.id.tv_delete).performClick());
        waitFor(() -> mine.size() == 0);
        // Idling lets anything the emptied list starts finish before TeamTest.empty looks for the
        // empty-state view in the page.
        waitFor(() -> adapter(page).getData().isEmpty());
        idleFor(100);
        waitFor(() -> TeamTest.empty(again.getWindow().getDecorView()));
    }

    @Test
    public void theHistoryListsVisitedProductsWithTheirDate() throws Exception {
        main();
        CollectShopActivity history = favourites(1);
        RecyclerView list = history.findViewById(R.id.recy_collect);
        // The history list holds one visited product, and its visit date is shown in the
        // tv_freight view.
        waitFor(() -> adapter(list).getData().size() == 1);
        assertEquals("我的足迹", text(history.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("2026-12-03", text(laidOut(list).getChildAt(0), R.id.tv_freight));
    }
}
