/*
 * Lists withdrawal records in a list screen built on BaseRecyclerViewActivity. Rows use
 * item_tixianrecord and are bound by TiXianItemBinder. loadData requests the records with the user
 * id, pageIndex and pageSize, and TiXianCallback handles the reply. Refresh and load-more are both
 * switched off.
 */
package com.nornevel.component_mine.ui.amount;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nornevel.component_mine.R;
import com.nornevel.component_mine.bean.IntegralBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.base.ui.BaseRecyclerViewActivity;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.utils.CommonUtil;
import com.zrq.divider.Divider;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/mine/AmountTiXianActivity", extras = 110110)
public class AmountTiXianActivity extends BaseRecyclerViewActivity<IntegralBean> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_tixianrecord;
    }

    @Override
    protected void initItemView() {
        setItemBinder(new TiXianItemBinder(this));

    }

    @Override
    public void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider colour has zero alpha, so rows are separated by an 8dp transparent gap
        // rather than a visible line.
        recyclerView.addItemDecoration(Divider.builder().color(Color.parseColor("#00000000")).height(CommonUtil.dpToPx(8.0F)).build());
    }

    @Override
    protected void loadData(boolean loadMore) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", "" + BaseApplication.getInstance().getUserStorage().getUid());
        params.put("index", "" + pageIndex);
        params.put("limit", "" + pageSize);
        String url = "http://mall.example/Api/User/cashback";
        HttpManager.get(url, params, context, new TiXianCallback(this));

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks on the qmui_bind child view do anything, navigating by route path to
        // /mine/BindDeviceManagementActivity; other child clicks are ignored.
        if (view.getId() == R.id.qmui_bind) {
            ARouter.getInstance().build("/mine/BindDeviceManagementActivity").navigation();
        }

    }

    @Override
    protected String getTitleText() {
        return "提现记录";
    }

    @Override
    protected boolean enableRefresh() {
        return false;
    }

    protected boolean isDividerEnabled() {
        return false;
    }

    @Override
    protected boolean enableLoadMore() {
        return false;
    }
}
