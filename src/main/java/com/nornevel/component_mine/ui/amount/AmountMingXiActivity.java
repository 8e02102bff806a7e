/*
 * Shows income detail records in three tabs chosen by type (1, 2 or 3). initView binds the views
 * and makes the three tab labels click targets. initData styles the tabs and sets up MingXiAdapter
 * with a MingXiLoadMoreListener. loadData sends the user id, type, limit and index to the server,
 * and MingXiCallback handles the result. Tapping a different tab changes type, resets index to 0,
 * restyles the tabs, reloads and passes the new type to the adapter, so the whole screen keys off
 * the single type field.
 */
package com.nornevel.component_mine.ui.amount;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornevel.component_mine.R;
import com.prinelio.base_code.base.ui.BaseActivity;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.http.HttpManager;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/mine/AmountMingXiActivity", extras = 110110)
public class AmountMingXiActivity extends BaseActivity implements View.OnClickListener {


    @Override
    protected Object getLayoutId() {
        return R.layout.activity_mignxi;
    }

    private TextView shouyi1View, shouyi2View, shouyi3View, type2View;
    private TextView type1View, type3View;
    private RecyclerView recyclerView;
    private FrameLayout frameLayout;
    /**
     * The selected tab, 1 to 3. It is sent as the type request parameter and copied into the
     * adapter.
     */
    private int type = 1;
    MingXiAdapter adapter;
    /**
     * index and limit are sent unchanged as request parameters. This class only resets index to 0
     * on a tab change and never advances it.
     */
    int index = 0;
    int limit = 10;

    @Override
    public void initView() {
        shouyi1View = findViewById(R.id.shouyi1);
        shouyi2View = findViewById(R.id.shouyi2);
        shouyi3View = findViewById(R.id.shouyi3);
        type1View = findViewById(R.id.tv_type1);
        type2View = findViewById(R.id.tv_type2);
        type3View = findViewById(R.id.tv_type3);
        frameLayout = findViewById(R.id.fra_net);
        recyclerView = findViewById(R.id.recycler_view);
        shouyi1View.setOnClickListener(this);
        shouyi2View.setOnClickListener(this);
        shouyi3View.setOnClickListener(this);
    }

    @Override
    protected View getLoadingTargetView() {
        return frameLayout;
    }

    @Override
    protected void initData() {
        // updateTabs reads the tab views, so initView must already have run.
        updateTabs();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MingXiAdapter();
        recyclerView.setAdapter(adapter);
        // Load-more handling is handed to this listener, which is built with this activity.
        adapter.setOnLoadMoreListener(new MingXiLoadMoreListener(this));

    }

    @Override
    protected void loadData(@Nullable Bundle bundle) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", "" + BaseApplication.getInstance().getUserStorage().getUid());
        params.put("type", "" + type);
        params.put("limit", "" + limit);
        params.put("index", "" + index);
        String url = "http://mall.example/Api/User/profitDetail";
        HttpManager.get(url, params, context, new MingXiCallback(this));

    }

    @Override
    protected String getTitleText() {
        return "收益明细";
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @Override
    protected void initListener() {
    }

    /**
     * 按当前类型刷新标签样式
     */
    private void updateTabs() {
        // Shows the selected tab in black at 16sp, greys the other two at 14sp and relabels the
        // column headers. Type 3 also hides type2View, while types 1 and 2 show it again. There is
        // no default branch, so any other type leaves the styling as it was.
        switch (type) {
            case 1:
                shouyi1View.setTextColor(context.getResources().getColor(R.color.black));
                shouyi2View.setTextColor(context.getResources().getColor(R.color.app_text_gray));
                shouyi3View.setTextColor(context.getResources().getColor(R.color.app_text_gray));
                shouyi1View.setTextSize(16);
                shouyi2View.setTextSize(14);
                shouyi3View.setTextSize(14);
                type1View.setText("直属会员");
                type3View.setText("直推奖励");
                type2View.setVisibility(View.VISIBLE);
                break;
            case 2:
                shouyi2View.setTextColor(context.getResources().getColor(R.color.black));
                shouyi1View.setTextColor(context.getResources().getColor(R.color.app_text_gray));
                shouyi3View.setTextColor(context.getResources().getColor(R.color.app_text_gray));
                shouyi2View.setTextSize(16);
                shouyi1View.setTextSize(14);
                shouyi3View.setTextSize(14);
                type1View.setText("直属会员下级");
                type3View.setText("团队奖励");
                type2View.setVisibility(View.VISIBLE);
                break;
            case 3:
                shouyi3View.setTextColor(context.getResources().getColor(R.color.black));
                shouyi2View.setTextColor(context.getResources().getColor(R.color.app_text_gray));
                shouyi1View.setTextColor(context.getResources().getColor(R.color.app_text_gray));
                shouyi3View.setTextSize(16);
                shouyi2View.setTextSize(14);
                shouyi1View.setTextSize(14);
                type1View.setText("收益种类");
                type3View.setText("联盟广告赠");
                type2View.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.shouyi1) {
            // Tapping the tab that is already selected returns early, so it neither reloads nor
            // resets paging.
            if(type == 1){
                return;
            }
            type = 1;
            updateTabs();
            index = 0;
            loadData(null);
            // The adapter type is set after loadData is called, and rows bound from then on follow
            // it; type 3 hides the consume column.
            adapter.setType(type);
        } else if (id == R.id.shouyi2) {
            if(type == 2){
                return;
            }
            // Example: from type 1, tapping shouyi2 sets type 2 and index 0, restyles the tabs,
            // requests type=2, limit=10, index=0 and switches the adapter to type 2.
            type = 2;
            index = 0;
            updateTabs();
            loadData(null);
            adapter.setType(type);
        } else if (id == R.id.shouyi3) {
            if(type == 3){
                return;
            }
            index = 0;
            type = 3;
            updateTabs();
            loadData(null);
            adapter.setType(type);
        }
    }

}
