/*
 * Cart tests, run through the cart screen, the checkout page and the main screen's cart page.
 * inCart seeds user 1's cart straight on the server, and cartScreen then reaches the cart by
 * logging in and opening a product page. Assertions read the screen back against cart(), the
 * server's copy, which stays in the order the rows were added.
 */
package com.nornevel.zmk;

import static com.nornevel.zmk.HomeTest.laidOut;
import static com.nornevel.zmk.HomeTest.text;
import static com.nornevel.zmk.ProductTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nornevel.component_shop.ui.ProductBuyActivity;
import com.nornevel.component_shop.ui.ShopCarActivity;
import com.nornevel.component_shop.ui.gooddeatil.GoodDeatilActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import stubserver.Shop;

/**
 * The totals below come from two products. Checking 102 at count 2 alone shows ¥138.00, checking
 * all adds 101 at count 1 to make ¥237.00, and raising 101 to 2 gives ¥336.00, so each unit of 101
 * adds 99.
 */
public class CartTest extends AppTest {

    /** Puts count of a product's combination in user 1's cart, as the detail page does. */
    void inCart(int gid, String attrid, int count) {
        // The same parameters the product page sends to /Api/Cart/addCart are answered by
        // server.shop directly, so the cart is filled without the UI; userid is always "1", the
        // user cart() reads, and an empty attrid is a product with no combination.
        Map<String, String> p = new HashMap<>();
        p.put("userid", "1");
        p.put("id", String.valueOf(gid));
        p.put("attrid", attrid);
        p.put("count", String.valueOf(count));
        server.shop.answer("/Api/Cart/addCart", p);
    }

    JsonArray cart() {
        // The server's rows for user 1; tests index them in the order inCart added them, which
        // matches the screen's row order.
        return Shop.listOf(server.shop.carts, "1");
    }

    /** The cart screen, opened from the product page's cart button. */
    ShopCarActivity cartScreen() throws Exception {
        // Every call logs in and goes through the home list to a product page, so it starts a
        // fresh chain of screens.
        GoodDeatilActivity detail = ProductTest.detailFromHome();
        assertTrue(detail.findViewById(R.id.tv_cart).performClick());
        ShopCarActivity cart = next(ShopCarActivity.class);
        RecyclerView list = cart.findViewById(R.id.recy_cart);
        // Waiting for the adapter to hold as many rows as the server means the cart request has
        // been answered; laidOut then binds them all so row can reach each one.
        waitFor(() -> list.getAdapter().getItemCount() == cart().size());
        laidOut(list);
        return cart;
    }

    static View row(ShopCarActivity cart, int index) {
        // getChildAt works by position only after laidOut, whose 20000 px height keeps every row
        // attached as a child.
        return ((RecyclerView) cart.findViewById(R.id.recy_cart)).getChildAt(index);
    }

    static String total(ShopCarActivity cart) {
        // Read from the window's decor view because the total bar sits outside the list.
        return text(cart.getWindow().getDecorView(), R.id.tv_price_count);
    }

    @Test
    public void theCartChecksRowsChangesCountsAndOpensProducts() throws Exception {
        inCart(101, "1_3", 1);
        inCart(102, "", 2);
        ShopCarActivity cart = cartScreen();
        assertEquals("保湿面霜", text(row(cart, 0), R.id.tv_name));
        assertEquals("红 50ml", text(row(cart, 0), R.id.tv_attr));

        ((CheckBox) row(cart, 1).findViewById(R.id.ck_choose)).performClick();
        // Only row 1, product 102 at count 2, is checked, giving ¥138.00.
        waitFor(() -> total(cart).equals("¥138.00"));
        ((CheckBox) cart.findViewById(R.id.ck_all)).performClick();
        // Checking all adds row 0, product 101 at count 1: 138 + 99 = 237.
        waitFor(() -> total(cart).equals("¥237.00"));

        assertTrue(row(cart, 0).findViewById(R.id.tv_add).performClick());
        // The plus button changes the count on the server, and the total follows once 101 is at 2:
        // 237 + 99 = 336.
        waitFor(() -> cart().get(0).getAsJsonObject().get("count").getAsInt() == 2);
        waitFor(() -> total(cart).equals("¥336.00"));
        assertTrue(row(cart, 0).findViewById(R.id.tv_reduce).performClick());
        waitFor(() -> cart().get(0).getAsJsonObject().get("count").getAsInt() == 1);

        // Tapping the count field opens a dialog with an EditText instead of editing in place.
        assertTrue(row(cart, 1).findViewById(R.id.ed_count).performClick());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText("5");
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        // Moves the clock a little so work posted with a delay after the dialog closes can run;
        // waitFor alone never advances the clock.
        idleFor(10);
        waitFor(() -> cart().get(1).getAsJsonObject().get("count").getAsInt() == 5);
        // The server holding 5 is not enough; the row has to be rebound to show it too.
        waitFor(() -> "5".equals(text(row(cart, 1), R.id.ed_count)));

        // A tap on the row itself, outside its buttons, opens that row's product page with its id
        // as the productid extra.
        assertTrue(row(cart, 0).performClick());
        assertEquals(101, next(GoodDeatilActivity.class).getIntent().getIntExtra("productid", 0));
    }

    @Test
    public void editModeDeletesTheCheckedRowsAndAnEmptyCartShowsTheEmptyView() throws Exception {
        inCart(101, "1_3", 1);
        inCart(102, "", 1);
        inCart(103, "5", 1);
        ShopCarActivity cart = cartScreen();
        // This button switches the list into edit mode; rows are bound again, so the list is laid
        // out again before its checkboxes are found.
        assertTrue(cart.findViewById(R.id.tv_right).performClick());
        laidOut((RecyclerView) cart.findViewById(R.id.recy_cart));
        CheckBox first = row(cart, 0).findViewById(R.id.ck_choose);
        CheckBox third = row(cart, 2).findViewById(R.id.ck_choose);
        first.performClick();
        third.performClick();
        // In edit mode the submit button changes its label, and waiting for that confirms the mode
        // switch went through before deleting.
        waitFor(() -> text(cart.getWindow().getDecorView(), R.id.tv_submit).equals("删除"));
        assertTrue(cart.findViewById(R.id.tv_submit).performClick());
        // Rows 0 and 2 (products 101 and 103) are deleted, which leaves only product 102.
        waitFor(() -> cart().size() == 1);
        // The list view is looked up again on each poll, since it may be swapped out while the
        // screen reloads.
        waitFor(() -> cart.findViewById(R.id.recy_cart) != null && ((RecyclerView) cart.findViewById(R.id.recy_cart)).getAdapter().getItemCount() == 1);
        assertEquals("维生素C片", text(laidOut((RecyclerView) cart.findViewById(R.id.recy_cart)).getChildAt(0), R.id.tv_name));

        // The per-row delete button removes the last row without using the checkboxes.
        assertTrue(laidOut((RecyclerView) cart.findViewById(R.id.recy_cart)).getChildAt(0).findViewById(R.id.tv_delete).performClick());
        waitFor(() -> cart().size() == 0);
        // With no rows left the screen shows its empty view instead of the list.
        waitFor(() -> cart.findViewById(R.id.loading_empty_refresh) != null && cart.findViewById(R.id.loading_empty_refresh).isShown());
    }

    @Test
    public void checkingOutTheCheckedRowsPlacesTheOrderAndOpensThePayment() throws Exception {
        inCart(101, "1_3", 1);
        inCart(102, "", 2);
        ShopCarActivity cart = cartScreen();
        ((CheckBox) row(cart, 1).findViewById(R.id.ck_choose)).performClick();
        // As in the first test, checking only product 102 at count 2 gives ¥138.00.
        waitFor(() -> total(cart).equals("¥138.00"));
        assertTrue(cart.findViewById(R.id.tv_submit).performClick());
        ProductBuyActivity buy = next(ProductBuyActivity.class);
        RecyclerView items = buy.findViewById(R.id.recycler_view);
        // One data row, for the single checked product.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) items.getAdapter()).getData().size() == 1);
        View page = buy.getWindow().getDecorView();
        assertEquals("¥138.00元", text(page, R.id.tv_Allpic));
        assertEquals("张三", text(page, R.id.tv_name));
        // With one data row the product shows at child 1, so child 0 is a header rather than a
        // product row.
        assertEquals("维生素C片", text(laidOut(items).getChildAt(1), R.id.tv_desc));

        ((EditText) page.findViewById(R.id.ed_text)).setText("请尽快发货");
        assertTrue(buy.findViewById(R.id.tv_submit).performClick());
        com.prinelio.lib_pay.pay.DoPayActivity pay = next(com.prinelio.lib_pay.pay.DoPayActivity.class);
        // The newest order on the server is the one this submit placed.
        JsonObject order = server.orders.orders.get(server.orders.orders.size() - 1).getAsJsonObject();
        // The order's number reaches the payment screen as the snlist extra, and the amount is
        // shown in the payment screen's own format.
        assertEquals(order.get("order_sn").getAsString(), pay.getIntent().getStringExtra("snlist"));
        assertEquals("138.00 元", text(pay.getWindow().getDecorView(), R.id.tv_money));
        assertEquals("请尽快发货", order.get("message").getAsString());
        // Only the checked row was ordered and taken out of the cart; product 101, unchecked,
        // stays.
        assertEquals(1, cart().size());
    }

    @Test
    public void theMainScreensCartPageListsTheSameRows() throws Exception {
        inCart(102, "", 2);
        // Logs in and lands on the main screen; the cart seeded above is loaded by the page
        // itself.
        com.nornevel.zmk.ui.main.MainActivity main = HomeTest.main();
        // The pager holds the cart page at index 2 (no tab of the bar selects it).
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(2);
        // Found among the activity's top-level fragments once the pager has created it.
        com.nornevel.component_shop.ui.ShopCarFragment tab = HomeTest.fragment(main, com.nornevel.component_shop.ui.ShopCarFragment.class);
        RecyclerView list = tab.getView().findViewById(R.id.recy_cart);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = laidOut(list).getChildAt(0);
        assertEquals("维生素C片", text(row, R.id.tv_name));
        ((CheckBox) row.findViewById(R.id.ck_choose)).performClick();
        // One row of product 102 at count 2 checked, ¥138.00, the same figure as on the cart
        // screen.
        waitFor(() -> text(tab.getView(), R.id.tv_price_count).equals("¥138.00"));
        assertTrue(row.performClick());
        assertEquals(102, next(GoodDeatilActivity.class).getIntent().getIntExtra("productid", 0));
    }
}
