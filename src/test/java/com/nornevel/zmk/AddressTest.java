/*
 * Robolectric tests of the shop's address book, reached from buy-now or through ARouter. They
 * cover picking, setting the default, deleting, editing and adding addresses, each checked on
 * screen and against the server's address list for user "1". addresses reads that list. list waits
 * until the adapter holds the expected number of rows, then passes the RecyclerView through
 * laidOut before callers click its children. confirm presses the positive button of the latest
 * AlertDialog and idles briefly.
 */
package com.nornevel.zmk;

import static com.nornevel.zmk.HomeTest.laidOut;
import static com.nornevel.zmk.HomeTest.main;
import static com.nornevel.zmk.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.nornevel.component_shop.ui.AddressActivity;
import com.nornevel.component_shop.ui.AddressEditActivity;
import com.nornevel.component_shop.ui.ProductBuyActivity;
import com.nornevel.component_shop.ui.gooddeatil.GoodDeatilActivity;
import com.prinelio.lib_pay.pay.DoPayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Shop;

public class AddressTest extends AppTest {

    JsonArray addresses() {
        return Shop.listOf(server.orders.addresses, "1");
    }

    static RecyclerView list(AddressActivity screen, int rows) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The wait counts the adapter's data, not child views, and the view goes through laidOut
        // only after the count matches.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == rows);
        return laidOut(list);
    }

    static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        idleFor(10);
    }

    static AddressActivity addressList() throws Exception {
        ARouter.getInstance().build("/shop/AddressActivity").navigation();
        return next(AddressActivity.class);
    }

    @Test
    public void buyingNowShowsTheDefaultAddressAndTakesAPickedOne() throws Exception {
        // Buying from the product detail goes through the popup's submit to the order screen,
        // which shows the total of 99.00 and the default address.
        GoodDeatilActivity detail = ProductTest.detailFromHome();
        assertTrue(detail.findViewById(R.id.tv_buy).performClick());
        View popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(popup.findViewById(R.id.tv_submit).performClick());
        ProductBuyActivity buy = next(ProductBuyActivity.class);
        View page = buy.getWindow().getDecorView();
        waitFor(() -> text(page, R.id.tv_Allpic).length() > 0);
        assertEquals("¥99.00元", text(page, R.id.tv_Allpic));
        assertEquals("广东省 深圳市南山区 科技园1号", text(page, R.id.tv_position));

        assertTrue(page.findViewById(R.id.ll_address).performClick());
        AddressActivity addresses = next(AddressActivity.class);
        // Picking the second row finishes the list and puts that address on the order screen.
        assertTrue(list(addresses, 2).getChildAt(1).findViewById(R.id.ll_seladdress).performClick());
        assertTrue(addresses.isFinishing());
        assertEquals("北京市 北京市朝阳区 建国路2号", text(page, R.id.tv_position));

        assertTrue(buy.findViewById(R.id.tv_submit).performClick());
        next(DoPayActivity.class);
        // The last order the server stored carries the picked address with its parts joined and no
        // spaces.
        assertEquals("北京市北京市朝阳区建国路2号", server.orders.orders.get(server.orders.orders.size() - 1).getAsJsonObject().get("address").getAsString());
    }

    @Test
    public void theListSetsTheDefaultDeletesAfterConfirmingAndEdits() throws Exception {
        main();
        AddressActivity screen = addressList();
        // Tapping the second row's check makes it the default. The server list then puts address 2
        // first, and the screen redraws with it on top.
        assertTrue(list(screen, 2).getChildAt(1).findViewById(R.id.iv_checked).performClick());
        waitFor(() -> addresses().get(0).getAsJsonObject().get("id").getAsString().equals("2"));
        waitFor(() -> text(laidOut((RecyclerView) screen.findViewById(R.id.recycler_view)).getChildAt(0), R.id.tv_position).contains("建国路2号"));

        // Delete asks first, and the server list shrinks to one only after confirm.
        assertTrue(list(screen, 2).getChildAt(1).findViewById(R.id.ll_delete).performClick());
        confirm();
        waitFor(() -> addresses().size() == 1);
        list(screen, 1);

        // Editing opens the form with the edit title. Saving closes it, and both the server and
        // the list show the new name.
        assertTrue(list(screen, 1).getChildAt(0).findViewById(R.id.ll_edit).performClick());
        AddressEditActivity edit = next(AddressEditActivity.class);
        assertEquals("编辑收货地址", text(edit.getWindow().getDecorView(), R.id.tv_title));
        ((EditText) edit.findViewById(R.id.et_name)).setText("王五");
        assertTrue(edit.findViewById(R.id.tv_right).performClick());
        waitFor(edit::isFinishing);
        assertEquals("王五", addresses().get(0).getAsJsonObject().get("user").getAsString());
        assertEquals("王五", text(list(screen, 1).getChildAt(0), R.id.tv_name));
    }

    @Test
    public void addingChecksTheFieldsAndTakesTheRegionFromThePicker() throws Exception {
        main();
        AddressActivity screen = addressList();
        list(screen, 2);
        assertTrue(screen.findViewById(R.id.tv_add_address).performClick());
        AddressEditActivity edit = next(AddressEditActivity.class);
        assertEquals("添加收货地址", text(edit.getWindow().getDecorView(), R.id.tv_title));
        // On an empty form the receiver name is checked first. With name, phone and street filled
        // in, the missing province is reported next.
        assertTrue(edit.findViewById(R.id.tv_right).performClick());
        assertEquals("收货人不能为空", toast());
        ((EditText) edit.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) edit.findViewById(R.id.et_address)).setText("文三路3号");
        assertTrue(edit.findViewById(R.id.tv_right).performClick());
        assertEquals("省份不能为空", toast());

        // The click is retried until a picker dialog is showing, since the first tap may not open
        // it yet.
        waitFor(() -> {
            edit.findViewById(R.id.ll_address).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker province = ProductTest.find(picker.getWindow().getDecorView(), NumberPicker.class);
        // The first NumberPicker found is taken as the province. Value 2 leads, after confirming,
        // to the region asserted next.
        province.setValue(2);
        assertTrue(picker.findViewById(android.R.id.button1).performClick());
        assertEquals("浙江省/杭州市/西湖区", text(edit.getWindow().getDecorView(), R.id.tv_address));
        // Marking the new address as default puts it first in both the server list and the
        // screen's list.
        assertTrue(edit.findViewById(R.id.ll_default).performClick());
        assertTrue(edit.findViewById(R.id.tv_right).performClick());
        waitFor(() -> addresses().size() == 3);
        assertEquals("浙江省", addresses().get(0).getAsJsonObject().get("pname").getAsString());
        assertEquals("赵六", text(list(screen, 3).getChildAt(0), R.id.tv_name));
    }

    @Test
    public void deletingFromTheEditScreenRemovesThatAddress() throws Exception {
        main();
        AddressActivity screen = addressList();
        assertTrue(list(screen, 2).getChildAt(1).findViewById(R.id.ll_edit).performClick());
        AddressEditActivity edit = next(AddressEditActivity.class);
        // Deleting from the edit form also needs confirmation and removes address 2, leaving only
        // address 1.
        assertTrue(edit.findViewById(R.id.tv_delete).performClick());
        confirm();
        waitFor(() -> addresses().size() == 1);
        assertEquals("1", addresses().get(0).getAsJsonObject().get("id").getAsString());
        // substring(0, 9) keeps the first nine characters, the province, city and district, and
        // leaves out the street.
        assertEquals("广东省深圳市南山区", text(list(screen, 1).getChildAt(0), R.id.tv_position).substring(0, 9));
    }
}
