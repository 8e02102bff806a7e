/*
 * Lists the user's bound machines in a paged, refreshable list and adds new ones by QR scan. The
 * right title text runs locationAndContactsTask, which checks permissions and opens the scanner.
 * onActivityResult asks for confirmation, and ScanConfirmListener hands the scanned text to
 * bindMachine, whose MachineRefreshCallback calls onRefresh on success. loadData fetches one page
 * through MachineListCallback, and rows are filled by MachineItemConverter.
 */
package com.nornevel.component_mine.ui.mydevice;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nornevel.component_mine.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.base.ui.BaseRecyclerViewActivity;
import com.nornevel.component_mine.bean.MyMachineBean;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.utils.CommonUtil;
import com.prinelio.base_code.utils.DialogUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zrq.divider.Divider;

import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/mine/DeviceManagementActivity",
        extras = 110110)
public class DeviceManagementActivity extends BaseRecyclerViewActivity<MyMachineBean> {
    /**
     * Both permissions must be granted before the scanner opens; the same array is checked and
     * requested.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_device;
    }

    @Override
    protected void initView() {
        super.initView();
        tvRight.setText("添加设备");
    }

    @Override
    protected void initListener() {
        super.initListener();
        // tvRight comes from the base class; tapping it starts the permission check and then the
        // scan.
        tvRight.setOnClickListener(new ScanClickListener(this));
    }

    /**
     * The code 123 ties this annotation to the requestPermissions call below, so EasyPermissions
     * can call this method again once every permission in PERMISSIONS is granted.
     */
    @AfterPermissionGranted(123)
    public void locationAndContactsTask() {
        if (hasPermissions()) {
            Intent intent = new Intent(context, CaptureActivity.class);
            // The same 123 is the request code that onActivityResult checks before it reads the
            // scan result.
            startActivityForResult(intent, 123);
        } else {
            EasyPermissions.requestPermissions(this, "软件需要读取本机文件权限和拍照权限", 123, PERMISSIONS);
        }
    }

    private boolean hasPermissions() {
        return EasyPermissions.hasPermissions(this, PERMISSIONS);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is ignored unless it comes from this scan request, was completed rather than
        // cancelled, and carries an Intent.
        if (requestCode == 123 && resultCode == RESULT_OK && data != null) {
            String codedContent = data.getStringExtra("codedContent");
            // A blank scan ends here without showing a dialog or sending a request.
            if (CommonUtil.isBlank(codedContent)) {
                return;
            }
            DialogUtils.showConfirmDialog(context, "提示", "是否添加新设备", "添加", new ScanConfirmListener(this, codedContent));
        }
    }

    @Override
    protected void initItemView() {
        this.setItemBinder(new MachineItemConverter(this));
    }

    @Override
    public void initRecyclerView() {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider is fully transparent and 8dp high, so rows are separated only by spacing.
        this.recyclerView.addItemDecoration(Divider.builder()
                .color(Color.parseColor("#00000000"))
                .height(CommonUtil.dpToPx(8.0F))
                .build());
    }

    @Override
    protected String getTitleText() {
        return "设备管理";
    }

    @Override
    protected boolean enableRefresh() {
        return true;
    }

    @Override
    protected boolean enableLoadMore() {
        return true;
    }

    protected boolean isSearchEnabled() {
        return false;
    }

    @Override
    protected void loadData(boolean showLoadingView) {
        Map<String, String> arguments = new HashMap<>();
        String userId = BaseApplication.getInstance().getUserStorage().getUid() + "";
        arguments.put("userid", userId);
        // pageIndex and pageSize come from the base class and are sent as the index and limit
        // values.
        arguments.put("index", pageIndex + "");
        arguments.put("limit", pageSize + "");
        HttpManager.get("http://api.example/Api/User/myMachine", arguments, context, new MachineListCallback(this));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the qmui_bind child reacts, because MachineItemConverter registers it on each row;
        // the row's data is not passed to the bind screen.
        if (view.getId() == R.id.qmui_bind) {
            ARouter.getInstance()
                    .build("/mine/BindDeviceManagementActivity")
                    .navigation();
        }
    }

    void bindMachine(final String machineCode) {
        Map<String, String> arguments = new HashMap<>();
        String userId = BaseApplication.getInstance().getUserStorage().getUid() + "";
        arguments.put("userid", userId);
        // The scanned code is sent as idcard, the same key BindDeviceManagementActivity uses for
        // typed IDs. onActivityResult only calls this with non-blank text.
        arguments.put("idcard", machineCode + "");
        HttpManager.get("http://api.example/Api/User/bindMachine", arguments, context, new MachineRefreshCallback(this));
    }
}
