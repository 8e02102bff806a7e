/*
 * Tests the product detail page and its attribute popup: what the page shows, collecting, option
 * choices that set price and stock, quantity limits and adding to the cart. detailFromHome opens
 * the page from the home list and waits for it through loaded. popup opens the attribute popup and
 * lays it out by hand, and option picks a choice in it. find is a depth-first search for the first
 * view of a class, used for views with no id to look up.
 */
package com.nornevel.zmk;

import static com.nornevel.zmk.HomeTest.homeList;
import static com.nornevel.zmk.HomeTest.laidOut;
import static com.nornevel.zmk.HomeTest.main;
import static com.nornevel.zmk.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nornevel.component_shop.ui.gooddeatil.GoodDeatilActivity;
import com.nornevel.zmk.ui.main.MainActivity;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.ui.picviewpage.ImagesActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Shop;

public class ProductTest extends AppTest {

    /** The product page the home tab's first row opens, once its data has come. */
    static GoodDeatilActivity detailFromHome() throws Exception {
        MainActivity main = main();
        // The second child of the home list is taken; its buy button opens that product.
        View row = ((RecyclerView) homeList(main).findViewById(R.id.recycler_view)).getChildAt(1);
        assertTrue(row.findViewById(R.id.qmui_buy).performClick());
        return loaded(next(GoodDeatilActivity.class));
    }

    static GoodDeatilActivity loaded(GoodDeatilActivity detail) throws Exception {
        // The name is filled only after the product request returns, so an empty name means the
        // page is not loaded yet.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_name).length() > 0);
        return detail;
    }

    /** The attribute popup, opened from the add-to-cart button. */
    static View popup(GoodDeatilActivity detail) {
        assertTrue(detail.findViewById(R.id.tv_addcart).performClick());
        // The popup content is measured at 1080 wide and up to 3000 high and laid out by hand;
        // without that, the nested RecyclerViews have no children for option to read.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        // A short idle lets the adapters bind their rows after that layout.
        idleFor(100);
        return content;
    }

    /** The option of attribute group `group` at `index` in the popup. */
    static CheckBox option(View popup, int group, int index) {
        RecyclerView groups = popup.findViewById(R.id.recy_atttrlist);
        // Each group row holds its own list of options, whose children are the CheckBoxes.
        RecyclerView options = groups.getChildAt(group).findViewById(R.id.recy_attr);
        return (CheckBox) options.getChildAt(index);
    }

    @Test
    public void theDetailShowsTheProductAndOpensRelatedProductsAndPictures() throws Exception {
        GoodDeatilActivity detail = detailFromHome();
        View page = detail.getWindow().getDecorView();
        assertEquals("保湿面霜", text(page, R.id.tv_name));
        assertEquals("￥ 59.00/件", text(page, R.id.tv_price_prounit));
        assertEquals("库存5件", text(page, R.id.tv_stock));
        assertEquals("满99包邮", text(page, R.id.tv_postagetips));
        assertEquals("4分", text(page, R.id.tv_score));
        // Four children in the comment area and three related products come from the stub's data
        // for product 101.
        assertEquals(4, ((ViewGroup) detail.findViewById(R.id.ll_comment)).getChildCount());
        ViewGroup related = detail.findViewById(R.id.ll_history);
        assertEquals(3, related.getChildCount());
        assertEquals("http://shop.example/Mobile/Product/detail/id/101", shadowOf((android.webkit.WebView) detail.findViewById(R.id.web_product)).getLastLoadedUrl());
        // Opening the page records product 101 in user 1's history on the stub.
        assertTrue(Shop.listOf(server.shop.history, "1").toString().contains("\"gid\":101"));

        assertTrue(related.getChildAt(0).findViewById(R.id.ll_hosproduct).performClick());
        // The first related item opens product 104.
        assertEquals(104, loaded(next(GoodDeatilActivity.class)).getIntent().getIntExtra("productid", 0));

        ViewGroup banner = detail.findViewById(R.id.banner);
        // The banner is measured and laid out at 1080x600 so its first page exists to click; it
        // opens the image viewer at picture 1 of 2.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 600);
        assertTrue(((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick());
        ImagesActivity viewer = next(ImagesActivity.class);
        assertEquals("1/2", text(viewer.getWindow().getDecorView(), R.id.tv_tip));
    }

    @Test
    public void collectingNeedsALoginAndChangesTheFavourites() throws Exception {
        GoodDeatilActivity detail = detailFromHome();
        assertTrue(detail.findViewById(R.id.ll_collect).performClick());
        // The label changes after the server replies, and the stub's favourites list follows it
        // both ways.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_collect).equals("取消"));
        assertTrue(Shop.listOf(server.shop.favourites, "1").toString().contains("\"gid\":101"));
        assertTrue(detail.findViewById(R.id.ll_collect).performClick());
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_collect).equals("收藏"));
        assertTrue(!Shop.listOf(server.shop.favourites, "1").toString().contains("\"gid\":101"));

        // After logout, collecting is refused with a toast.
        BaseApplication.getInstance().getUserStorage().logout();
        assertTrue(detail.findViewById(R.id.ll_collect).performClick());
        assertEquals("请先登录", toast());
    }

    @Test
    public void theOptionsSetPriceAndStockAndTheQuantityStaysWithinThem() throws Exception {
        GoodDeatilActivity detail = detailFromHome();
        View popup = popup(detail);
        assertEquals("库存:5", text(popup, R.id.tv_stock));
        // The second option of the first group limits stock to 3 and sets the chosen-attributes
        // label on the page.
        option(popup, 0, 1).performClick();
        assertEquals("库存3件", text(popup, R.id.tv_stock));
        assertEquals("蓝 50ml ", text(detail.getWindow().getDecorView(), R.id.textView2));

        // Starting from 1, two adds reach the stock of 3; a third add is refused with a toast.
        for (int i = 0; i < 2; i++) {
            assertTrue(popup.findViewById(R.id.tv_add).performClick());
        }
        assertEquals("3", text(popup, R.id.ed_count));
        assertTrue(popup.findViewById(R.id.tv_add).performClick());
        assertEquals("掌柜没有那么多!", toast());
        // Two reductions bring the count back to 1, and a further one is refused because at least
        // one must be bought.
        for (int i = 0; i < 2; i++) {
            assertTrue(popup.findViewById(R.id.tv_reduce).performClick());
        }
        assertTrue(popup.findViewById(R.id.tv_reduce).performClick());
        assertEquals("至少买一件吧", toast());

        // Clicking the count opens a dialog to type a number; text that is not a number is
        // rejected with a toast, and a valid 2 then replaces the count.
        assertTrue(popup.findViewById(R.id.ed_count).performClick());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText typed = find(dialog.getWindow().getDecorView(), EditText.class);
        typed.setText("abc");
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        idleFor(10);
        assertEquals("输入有误", toast());
        assertTrue(popup.findViewById(R.id.ed_count).performClick());
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText("2");
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        idleFor(10);
        assertEquals("2", text(popup, R.id.ed_count));
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V find(View root, Class<V> type) {
        // The root is checked before its children, so an outer match wins over a nested one, and
        // null comes back when nothing in the tree matches.
        if (type.isInstance(root)) {
            return (V) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void addingToTheCartChecksTheOptionsAndStock() throws Exception {
        GoodDeatilActivity detail = detailFromHome();
        View popup = popup(detail);
        // The second option of the second group has too little stock, so submitting is refused.
        option(popup, 1, 1).performClick();
        assertTrue(popup.findViewById(R.id.tv_submit).performClick());
        assertEquals("库存不足", toast());

        popup = popup(detail);
        // Clicking the same option in the reopened popup leaves the choice incomplete, which both
        // the page label and submitting report.
        option(popup, 1, 1).performClick();
        assertEquals("请选择完整的商品属性", text(detail.getWindow().getDecorView(), R.id.textView2));
        assertTrue(popup.findViewById(R.id.tv_submit).performClick());
        assertEquals("请选择完整的商品属性", toast());

        popup = popup(detail);
        // With an option in stock and the count raised to 2, the cart gets one row for product 101
        // with aid "1_3" and count 2, and the badge shows 2.
        option(popup, 1, 0).performClick();
        assertTrue(popup.findViewById(R.id.tv_add).performClick());
        assertTrue(popup.findViewById(R.id.tv_submit).performClick());
        waitFor(() -> "添加购物车成功".equals(toast()));
        assertEquals("2", text(detail.getWindow().getDecorView(), R.id.tv_cart_num));
        JsonObject row = Shop.listOf(server.shop.carts, "1").get(0).getAsJsonObject();
        assertEquals("101", row.get("gid").getAsString());
        assertEquals("1_3", row.get("aid").getAsString());
        assertEquals(2, row.get("count").getAsInt());
    }

    @Test
    public void choosingAnOptionOfAProductWithoutDefaultsSetsItsPrice() throws Exception {
        main();
        // Product 103 has no default options, so its price and stock are checked only after an
        // option is chosen.
        ARouter.getInstance().build("/shop/GoodDeatilActivity").withInt("productid", 103).navigation();
        GoodDeatilActivity detail = loaded(next(GoodDeatilActivity.class));
        View popup = popup(detail);
        option(popup, 0, 1).performClick();
        assertEquals("￥  32.00", text(popup, R.id.tv_price));
        assertEquals("库存10件", text(popup, R.id.tv_stock));
    }
}
