/*
 * Drives the shop's order screens end to end against the stub server: the order center with one
 * list tab per order state, the row buttons, the detail page, logistics, refunds and reviews. Each
 * test opens the center through orderCenter and reaches a tab's list through tab. It clicks a
 * button, then checks both the screen and the stub's order records, which order reads live for
 * user "1". Because tab waits for an exact row count, calling it with 0 after an action proves the
 * order has left that state's tab.
 */
package com.nornevel.zmk;

import static com.nornevel.zmk.AddressTest.confirm;
import static com.nornevel.zmk.HomeTest.laidOut;
import static com.nornevel.zmk.HomeTest.main;
import static com.nornevel.zmk.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.nornevel.component_shop.ui.LogisticsInfoActivity;
import com.nornevel.component_shop.ui.OrderDetailsActivity;
import com.nornevel.component_shop.ui.OrderStatusActivity;
import com.nornevel.component_shop.ui.GoodsEvaluateActivity;
import com.nornevel.component_shop.ui.tuikuan.RefundActivity;
import android.widget.EditText;
import com.prinelio.lib_pay.pay.DoPayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class OrderTest extends AppTest {

    static OrderStatusActivity orderCenter() throws Exception {
        main();
        // The center is opened by route path rather than by a click, after main() has brought the
        // app up.
        ARouter.getInstance().build("/shop/OrderStatusActivity").navigation();
        return next(OrderStatusActivity.class);
    }

    /** The list of the tab of that type, shown and loaded with `rows` orders. */
    static RecyclerView tab(OrderStatusActivity center, int type, int rows) throws Exception {
        ((ViewPager) center.findViewById(R.id.view_pager)).setCurrentItem(type);
        // A one-slot array lets the lambda given to waitFor store the list it finds, since a
        // captured local must be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            // Pager fragments are matched by their "type" argument, and only once their view
            // exists; a later match overwrites an earlier one.
            for (Fragment fragment : center.getSupportFragmentManager().getFragments()) {
                if (fragment.getArguments() != null && fragment.getArguments().getInt("type") == type && fragment.getView() != null) {
                    list[0] = fragment.getView().findViewById(R.id.recycler_view);
                }
            }
            // The wait ends only when the adapter holds exactly rows items, so rows 0 waits for
            // the tab to empty.
            return list[0] != null && ((BaseQuickAdapter<?, ?>) list[0].getAdapter()).getData().size() == rows;
        });
        return laidOut(list[0]);
    }

    JsonObject order(String sn) {
        // Returns the stub's live record, so changes the app makes through the server show up here
        // without fetching again.
        return server.orders.order("1", sn);
    }

    @Test
    public void eachTabListsItsOrdersAndPages() throws Exception {
        // Six copies of SN1001 keep its unpaid state, so the unpaid tab should show 1 + 6 = 7
        // rows, and the all tab grows to 10 orders.
        for (int i = 0; i < 6; i++) {
            JsonObject copy = order("SN1001").deepCopy();
            copy.addProperty("order_sn", "SN2" + i);
            server.orders.orders.add(copy);
        }
        OrderStatusActivity center = orderCenter();
        // The all tab's first load holds 8 rows, fewer than the 10 orders, so the rest must come
        // on a later page.
        RecyclerView all = tab(center, 0, 8);
        assertEquals("待付款", text(all.getChildAt(0), R.id.tv_status));
        // Laying the list out again lets the next page arrive, until all 10 orders are in the
        // adapter.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) laidOut(all).getAdapter()).getData().size() == 10);
        assertEquals("交易成功", text(laidOut(all).getChildAt(6), R.id.tv_status));
        // Each order row nests its own product list, which must carry exactly one item decoration.
        assertEquals(1, ((RecyclerView) all.getChildAt(0).findViewById(R.id.recycler_view)).getItemDecorationCount());

        assertEquals("等待发货", text(tab(center, 2, 1).getChildAt(0), R.id.tv_status));
        assertEquals("商家已发货", text(tab(center, 3, 1).getChildAt(0), R.id.tv_status));
        tab(center, 1, 7);
    }

    @Test
    public void rowsCancelPayRemindAndConfirmReceipt() throws Exception {
        OrderStatusActivity center = orderCenter();
        RecyclerView unpaid = tab(center, 1, 1);
        // tv_mid on an unpaid row opens the pay screen for that order's amount.
        assertTrue(unpaid.getChildAt(0).findViewById(R.id.tv_mid).performClick());
        DoPayActivity pay = next(DoPayActivity.class);
        assertEquals("79.00 元", text(pay.getWindow().getDecorView(), R.id.tv_money));
        pay.finish();

        // tv_last on the same row cancels once confirm() accepts the dialog; the stub then marks
        // the order cancelled and the unpaid tab empties.
        assertTrue(unpaid.getChildAt(0).findViewById(R.id.tv_last).performClick());
        confirm();
        waitFor(() -> order("SN1001").has("cancelled"));
        tab(center, 1, 0);
        assertEquals("已取消订单", toast());

        // On the tab of paid orders waiting to ship, tv_mid sends a reminder, which the stub
        // records on SN1002.
        assertTrue(tab(center, 2, 1).getChildAt(0).findViewById(R.id.tv_mid).performClick());
        waitFor(() -> order("SN1002").has("reminded"));

        // On the shipped tab tv_last confirms receipt; the stub sets order_state to 3 and the
        // order leaves that tab.
        assertTrue(tab(center, 3, 1).getChildAt(0).findViewById(R.id.tv_last).performClick());
        confirm();
        waitFor(() -> order("SN1003").get("order_state").getAsInt() == 3);
        tab(center, 3, 0);
    }

    @Test
    public void theDetailsShowTheOrderAndItsButtonsPayCancelAndCall() throws Exception {
        OrderStatusActivity center = orderCenter();
        assertTrue(tab(center, 1, 1).getChildAt(0).findViewById(R.id.ll_top).performClick());
        OrderDetailsActivity details = next(OrderDetailsActivity.class);
        View page = details.getWindow().getDecorView();
        // The status text only arrives with the details request, so the test waits for it before
        // reading the other fields.
        waitFor(() -> text(page, R.id.tv_status).equals("等待买家付款"));
        assertEquals("张三", text(page, R.id.tv_name));
        assertEquals("付款", text(page, R.id.tv_pay));
        assertEquals("取消订单", text(page, R.id.tv_cancel));

        assertTrue(details.findViewById(R.id.tv_pay).performClick());
        DoPayActivity pay = next(DoPayActivity.class);
        // The pay screen receives the order number under snlist, the same key payScreen in PayTest
        // passes.
        assertEquals("SN1001", pay.getIntent().getStringExtra("snlist"));
        assertEquals("79.00 元", text(pay.getWindow().getDecorView(), R.id.tv_money));

        RecyclerView items = laidOut((RecyclerView) details.findViewById(R.id.recycler_view));
        // The call button sits in the last child of the details list; once confirmed, a dial
        // intent with the shop's number is started rather than a direct call.
        assertTrue(items.getChildAt(items.getChildCount() - 1).findViewById(R.id.ll_call).performClick());
        confirm();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        assertTrue(details.findViewById(R.id.tv_cancel).performClick());
        confirm();
        waitFor(() -> order("SN1001").has("cancelled"));
        // Cancelling from the details also closes the page.
        waitFor(details::isFinishing);
    }

    @Test
    public void aShippedOrderShowsItsTrace() throws Exception {
        OrderStatusActivity center = orderCenter();
        assertTrue(tab(center, 3, 1).getChildAt(0).findViewById(R.id.ll_top).performClick());
        OrderDetailsActivity details = next(OrderDetailsActivity.class);
        // For a shipped order tv_cancel is relabelled, and the same view then opens the logistics
        // trace.
        waitFor(() -> text(details.getWindow().getDecorView(), R.id.tv_cancel).equals("查看物流"));
        assertTrue(details.findViewById(R.id.tv_cancel).performClick());
        LogisticsInfoActivity trace = next(LogisticsInfoActivity.class);
        View page = trace.getWindow().getDecorView();
        waitFor(() -> text(page, R.id.tv_company).equals("顺丰速运"));
        assertEquals("SF1234567890", text(page, R.id.tv_sn));
        assertEquals("-正在运输中", text(page, R.id.tv_state));
        RecyclerView steps = laidOut((RecyclerView) trace.findViewById(R.id.recy_logisticsinfo));
        // The stub's trace has two steps; only the first row's address is checked.
        assertEquals(2, steps.getAdapter().getItemCount());
        assertEquals("快件已到达深圳南山营业点", text(steps.getChildAt(0), R.id.tv_address));
    }

    @Test
    public void aPaidOrderAsksForARefundWithAReasonAndAPhoto() throws Exception {
        OrderStatusActivity center = orderCenter();
        // tv_first on a paid row opens the refund form.
        assertTrue(tab(center, 2, 1).getChildAt(0).findViewById(R.id.tv_first).performClick());
        RefundActivity refund = next(RefundActivity.class);
        // Submitting with an empty reason is refused with a toast.
        assertTrue(refund.findViewById(R.id.tv_submit).performClick());
        assertEquals("退款理由不能为空", toast());
        ((EditText) refund.findViewById(R.id.et_msg)).setText("不想要了");
        assertTrue(refund.findViewById(R.id.iv_photo).performClick());
        // The photo view's tag is set once the picked picture is ready, so submitting waits for
        // it; the stored refund_pic is the stub's upload URL.
        pickPicture(refund);
        waitFor(() -> refund.findViewById(R.id.iv_photo).getTag() != null);
        assertTrue(refund.findViewById(R.id.tv_submit).performClick());
        waitFor(refund::isFinishing);
        // cs_statue 1 marks the refund request on the order.
        assertEquals(1, order("SN1002").get("cs_statue").getAsInt());
        assertEquals("http://shop.example/uploads/images/up1.jpg", order("SN1002").get("refund_pic").getAsString());
        tab(center, 2, 0);
    }

    @Test
    public void aReceivedOrderIsReviewedItemByItem() throws Exception {
        // A copy of the first product with gid 101 gives the order two items, so the review form
        // has two rows to fill.
        JsonObject second = order("SN1004").getAsJsonArray("proData").get(0).getAsJsonObject().deepCopy();
        second.addProperty("gid", 101);
        order("SN1004").getAsJsonArray("proData").add(second);
        OrderStatusActivity center = orderCenter();
        assertTrue(tab(center, 4, 1).getChildAt(0).findViewById(R.id.tv_last).performClick());
        GoodsEvaluateActivity review = next(GoodsEvaluateActivity.class);
        assertTrue(review.findViewById(R.id.tv_submit).performClick());
        assertEquals("请填写评价的内容", toast());
        RecyclerView rows = laidOut((RecyclerView) review.findViewById(R.id.recy_evaluate));
        View item = rows.getChildAt(0);
        ((EditText) item.findViewById(R.id.ed_content)).setText("很好用");
        // The first row's view reused for the second item takes the second item's text.
        RecyclerView.ViewHolder reused = rows.getChildViewHolder(item);
        ((RecyclerView.Adapter) rows.getAdapter()).bindViewHolder(reused, 1);
        ((EditText) item.findViewById(R.id.ed_content)).setText("口感一般|包装不错");
        ((RecyclerView.Adapter) rows.getAdapter()).bindViewHolder(reused, 0);
        // rb_bad makes the stub store comment type 3, and cb_anonymous makes it store an anonymous
        // user name.
        item.findViewById(R.id.rb_bad).performClick();
        item.findViewById(R.id.cb_anonymous).performClick();
        assertTrue(item.findViewById(R.id.im_photo).performClick());
        pickPicture(review);
        // Laying the list out again finds the row anew; its photo tag is set once the picked
        // picture is ready.
        waitFor(() -> laidOut(rows).getChildAt(0).findViewById(R.id.im_photo).getTag() != null);
        assertTrue(review.findViewById(R.id.tv_submit).performClick());
        waitFor(review::isFinishing);
        assertEquals(1, order("SN1004").get("iscomment").getAsInt());
        // The two newest stored comments come from this submission, one per item.
        JsonObject comment = server.shop.comments.get(server.shop.comments.size() - 2).getAsJsonObject();
        JsonObject secondComment = server.shop.comments.get(server.shop.comments.size() - 1).getAsJsonObject();
        assertEquals(101, comment.get("gid").getAsInt());
        assertEquals("很好用", comment.get("content").getAsString());
        assertEquals(106, secondComment.get("gid").getAsInt());
        // The ASCII bar typed for the second item is stored as a full-width bar.
        assertEquals("口感一般｜包装不错", secondComment.get("content").getAsString());
        assertEquals(3, comment.get("type").getAsInt());
        assertEquals("匿名用户", comment.get("user").getAsString());
        assertEquals("http://shop.example/uploads/images/up1.jpg", comment.get("pic").getAsString());
        tab(center, 4, 0);
    }
}
