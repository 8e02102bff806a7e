/*
 * Shows an income ranking in three tabs chosen by type (1, 2 or 3), along with the user's own rank
 * and total. It follows the same cycle as AmountMingXiActivity. initView binds the views and tab
 * clicks, and initData styles the tabs and sets up ShouYiAdapter with ShouYiLoadMoreListener.
 * loadData sends the user id, type, limit and index to the server, and ShouYiCallback handles the
 * reply. Unlike that screen, a tab change does not pass the type to the adapter, and showProfit
 * fills the rank and total views.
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
import com.nornevel.component_mine.bean.ProFitBean;
import com.prinelio.base_code.base.ui.BaseActivity;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.http.HttpManager;

import java.util.HashMap;
import java.util.Map;

//收益排行
@Route(path = "/mine/AmountShouyiActivity", extras = 110110)
public class AmountShouyiActivity extends BaseActivity implements View.OnClickListener {


    @Override
    protected Object getLayoutId() {
        return R.layout.activity_shouyi;
    }

    private TextView shouyi1View, shouyi2View, shouyi3View;
    private RecyclerView recyclerView;
    private FrameLayout frameLayout;
    ShouYiAdapter adapter;
    /**
     * index and limit go out unchanged as request parameters. This class resets index to 0 on a
     * tab change and never advances it.
     */
    int index = 0;
    int limit = 10;
    /**
     * The selected tab, 1 to 3, sent as the type request parameter.
     */
    private int type = 1;
    private TextView numView, priceAllView;

    @Override
    public void initView() {
        shouyi1View = findViewById(R.id.shouyi1);
        shouyi2View = findViewById(R.id.shouyi2);
        shouyi3View = findViewById(R.id.shouyi3);
        frameLayout = findViewById(R.id.fra_net);
        recyclerView = findViewById(R.id.recycler_view);
        numView = findViewById(R.id.tv_num);//名次
        priceAllView = findViewById(R.id.tv_priceall);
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
        // updateTabs touches the tab views, so initView must have run first.
        updateTabs();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ShouYiAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new ShouYiLoadMoreListener(this));

    }

    @Override
    protected void loadData(@Nullable Bundle bundle) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", "" + BaseApplication.getInstance().getUserStorage().getUid());
        params.put("type", "" + type);
        params.put("limit", "" + limit);
        params.put("index", "" + index);

        String url = "http://mall.example/Api/User/profit";
        HttpManager.get(url, params, context, new ShouYiCallback(this));

    }

    /**
     * Package-private, so other classes in this package can call it. It appends a unit to each
     * value, so a rank of 3 shows as 3名 and the profit gets 元 after it.
     */
    void showProfit(ProFitBean profitBean) {
        numView.setText(profitBean.getMyrank() + "名");
        priceAllView.setText(profitBean.getMyprofit() + "元");
    }

    @Override
    protected String getTitleText() {
        return "收益排行";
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
        // Shows the selected tab in black at 16sp and greys the others at 14sp. Any type other
        // than 1 to 3 matches no case and leaves the styles unchanged.
        switch (type) {
            case 1:
                shouyi1View.setTextColor(context.getResources().getColor(R.color.black));
                shouyi2View.setTextColor(context.getResources().getColor(R.color.app_text_gray));
                shouyi3View.setTextColor(context.getResources().getColor(R.color.app_text_gray));
                shouyi1View.setTextSize(16);
                shouyi2View.setTextSize(14);
                shouyi3View.setTextSize(14);
                break;
            case 2:
                shouyi2View.setTextColor(context.getResources().getColor(R.color.black));
                shouyi1View.setTextColor(context.getResources().getColor(R.color.app_text_gray));
                shouyi3View.setTextColor(context.getResources().getColor(R.color.app_text_gray));
                shouyi2View.setTextSize(16);
                shouyi1View.setTextSize(14);
                shouyi3View.setTextSize(14);
                break;
            case 3:
                shouyi3View.setTextColor(context.getResources().getColor(R.color.black));
                shouyi2View.setTextColor(context.getResources().getColor(R.color.app_text_gray));
                shouyi1View.setTextColor(context.getResources().getColor(R.color.app_text_gray));
                shouyi3View.setTextSize(16);
                shouyi2View.setTextSize(14);
                shouyi1View.setTextSize(14);
                break;

        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.shouyi1) {
            // Tapping the tab that is already selected returns early, so it neither reloads nor
            // resets index.
            if(type == 1){
                return;
            }
            type = 1;
            updateTabs();
            index = 0;
            loadData(null);
        } else if (id == R.id.shouyi2) {
            if(type == 2){
                return;
            }
            // Example: from type 1, tapping shouyi2 sets type 2, restyles the tabs, sets index to
            // 0 and requests type=2, limit=10, index=0.
            type = 2;
            updateTabs();
            index = 0;
            loadData(null);
        } else if (id == R.id.shouyi3) {
            if(type == 3){
                return;
            }
            type = 3;
            updateTabs();
            index = 0;
            loadData(null);
        }
    }

}
