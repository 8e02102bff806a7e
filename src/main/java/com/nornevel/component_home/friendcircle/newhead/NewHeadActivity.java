/*
 * Shows a list of posts, reached at the /home/NewHeadActivity route, on top of a base list
 * activity that supplies the recycler view, the paging fields and the loading states. loadData
 * sends one GET with the user id, page index, page size and type. NewsListCallback shows loading
 * around the request and passes the returned list to setListData. Rows are drawn by
 * ItemViewBinder, and a tap on a row's ll_back area opens the post's URL in a web view titled with
 * its topic.
 */
package com.nornevel.component_home.friendcircle.newhead;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornevel.component_home.R;
import com.nornevel.component_home.bean.PostlistBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.base.ui.BaseRecyclerViewActivity;
import com.prinelio.base_code.base.ui.BaseWebViewActivity;
import com.prinelio.base_code.utils.CommonUtil;
import com.zrq.divider.Divider;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/home/NewHeadActivity")
public class NewHeadActivity extends BaseRecyclerViewActivity<PostlistBean> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_newhead;
    }

    @Override
    protected void initItemView() {
        setItemBinder(new ItemViewBinder(this));
    }

    @Override
    public void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider color is fully transparent, so the divider only adds 8 dp of empty space
        // between rows.
        recyclerView.addItemDecoration(Divider.builder().color(Color.parseColor("#00000000")).height(CommonUtil.dpToPx(8.0F)).build());
    }

    @Override
    protected void loadData(boolean clear) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", "" + BaseApplication.getInstance().getUserStorage().getUid());
        params.put("index", "" + pageIndex);
        params.put("limit", "" + pageSize);
        params.put("type","3");
        HttpManager.get("http://shop.example/Api/News/getNewsList", params, requestTag, new NewsListCallback(this));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data, so this is the item that was shown in
        // the tapped row.
        PostlistBean item = (PostlistBean) adapter.getData().get(position);
        int id = view.getId();
        if (id == R.id.ll_back){
            BaseWebViewActivity.start(context,item.getTopic(),item.getUrl());
        }
    }

    @Override
    protected String getTitleText() {
        return "新手引导";
    }

    /**
     * Refresh and load-more are both disabled, so paging gestures never lead to loadData.
     */
    @Override
    protected boolean enableRefresh() {
        return false;
    }

    @Override
    protected boolean enableLoadMore() {
        return false;
    }

    @Override
    protected boolean showEmptyView() {
        return false;
    }
}
