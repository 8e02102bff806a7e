/*
 * Shows the user's team: a banner and header counts, plus a paged member list split into two tabs.
 * loadData builds the request from the selected tab, the page size and the page counter.
 * MyTeamCallback writes each result back into this activity, feeds the adapter and advances
 * offset. Tab taps, load-more and retry all go through loadData, so offset and selectedType must
 * be set before it is called.
 */
package com.nornevel.component_mine.ui.myteam;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornevel.component_mine.R;
import com.nornevel.component_mine.bean.MyTeamBean;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.base.ui.BaseActivity;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.utils.AppInitializer;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/mine/MyTeamActivity", extras = 110110)
public class MyTeamActivity extends BaseActivity implements View.OnClickListener {

    private ImageView bannerImage;
    private TextView underCount, todayUnderCount, monthUnderCount;
    private TextView allCount, todayAllCount, monthAllCount;
    private TextView firstTab, secondTab;
    MyTeamAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Count of pages received for the current tab, sent as "index"; the callback increments it
     * after each page that has rows and treats 0 as the first page.
     */
    int offset = 0;
    /**
     * Rows requested per page; a response with fewer rows is taken as the last page.
     */
    int pageSize = 8;
    private FrameLayout netContainer;

    @Override
    protected Object getLayoutId() {
        // 布局ID
        return R.layout.activity_team;
    }

    @Override
    public void initView() {
        netContainer = findViewById(R.id.fra_net);
        underCount = findViewById(R.id.tv_all1);
        bannerImage = findViewById(R.id.img_banner);
        todayUnderCount = findViewById(R.id.tv_all2);
        monthUnderCount = findViewById(R.id.tv_all3);
        allCount = findViewById(R.id.tv_all4);
        todayAllCount = findViewById(R.id.tv_all5);
        monthAllCount = findViewById(R.id.tv_all6);
        firstTab = findViewById(R.id.xiashu1);
        secondTab = findViewById(R.id.xiashu2);
        recyclerView = findViewById(R.id.recycler_view);

        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
    }

    /**
     * Tab in use, 1 or 2, sent as the "type" parameter and used by updateTabStyle to highlight one
     * tab.
     */
    private int selectedType = 1;

    @Override
    protected View getLoadingTargetView() {
        return netContainer;
    }

    @Override
    protected void initData() {
        // Styles the tabs for the initial selectedType of 1 before any data arrives.
        updateTabStyle();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MyTeamAdapter();
        recyclerView.setAdapter(adapter);
        // Load-more reuses loadData, which sends the current offset as the next page index.
        adapter.setOnLoadMoreListener(new MyTeamLoadMoreListener(this));
    }

    @Override
    protected void loadData(@Nullable Bundle savedInstanceState) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", BaseApplication.getInstance().getUserStorage().getUid() + "");
        params.put("type", selectedType + "");
        params.put("limit", pageSize + "");
        params.put("index", offset + "");
        HttpManager.get("http://api.example/Api/User/myteam", params, context, new MyTeamCallback(this));
    }


    /**
     * Fills the banner and the six count fields from the team response; the callback calls it only
     * for the first page, so later pages leave the header unchanged.
     */
    void showTeamInfo(MyTeamBean bean) {
        AppInitializer.loadImage(bean.getBanner(), bannerImage);
        underCount.setText(bean.getUnder_count() + "");
        todayUnderCount.setText(bean.getToday_under_count() + "");
        monthUnderCount.setText(bean.getMonth_undert_count() + "");
        allCount.setText(bean.getAll_count() + "");
        todayAllCount.setText(bean.getToday_all_count() + "");
        monthAllCount.setText(bean.getMonth_all_count() + "");
    }

    private void updateTabStyle() {
        // The chosen tab gets black text at size 16 and the other gray text at 14; any other value
        // leaves the styles as they are.
        switch (selectedType) {
            case 1:
                firstTab.setTextColor(context.getResources().getColor(R.color.black));
                secondTab.setTextColor(context.getResources().getColor(R.color.app_text_gray));
                firstTab.setTextSize(16);
                secondTab.setTextSize(14);
                break;
            case 2:
                secondTab.setTextColor(context.getResources().getColor(R.color.black));
                firstTab.setTextColor(context.getResources().getColor(R.color.app_text_gray));
                secondTab.setTextSize(16);
                firstTab.setTextSize(14);
                break;

        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.xiashu1) {
            selectedType = 1;
            // offset is reset before loadData because loadData reads it into "index", and the
            // callback treats 0 as a first page that replaces the other tab's rows.
            offset = 0;
            loadData(null);
            updateTabStyle();
        } else if (id == R.id.xiashu2) {
            selectedType = 2;
            offset = 0;
            loadData(null);
            updateTabStyle();
        }
    }

    @Override
    protected String getTitleText() {
        return "我的团队";
    }

    @Override
    protected int getMenuId() {
        return 0;
    }
}
