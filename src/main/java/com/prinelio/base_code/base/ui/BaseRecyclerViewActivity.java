/*
 * Turns BaseActivity into a paged list screen: initView wires the RecyclerView, the
 * SwipeRefreshLayout and a BaseQuickAdapter whose rows go to the item binder. Subclasses load a
 * page in loadData(boolean) and pass the result to setListData, which replaces or appends rows
 * depending on pageIndex. The nested static classes forward adapter and refresh callbacks to the
 * activity.
 */
package com.prinelio.base_code.base.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.base_code.R;

import java.util.List;

/**
 * A screen that is one list of pages: pull to refresh and load-more when the subclass enables
 * them, rows bound by the item binder, child taps to onItemChildClick, and the empty view for an
 * empty first page when showEmptyView says so.
 */
public abstract class BaseRecyclerViewActivity<T> extends BaseActivity {
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout refreshLayout;
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    /**
     * 0 means the first page; here only onRefresh sets it, so the subclass moves it on when it
     * asks for the next page.
     */
    public int pageIndex = 0;
    /**
     * A page shorter than this is taken as the last one.
     */
    protected int pageSize = 10;
    private IRecyclerView itemBinder;
    private View netView;

    @Override
    protected Object getLayoutId() {
        return R.layout.layout_recycle;
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @Override
    protected View getLoadingTargetView() {
        // netView is null until initView, so overlay calls before then find no target and do
        // nothing.
        return netView;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.swip);
        netView = findViewById(R.id.fra_net);
        // initItemView runs before the adapter exists, so the binder is in place before convert
        // calls it; if setItemBinder was never called, convert throws.
        initItemView();
        adapter = new ItemAdapter<>(getItemLayoutId(), this);
        adapter.setOnItemChildClickListener(new ChildClickListener(this));
        initRecyclerView();
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnabled(enableRefresh());
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        // The load-more listener is attached only when enableLoadMore is true at this point.
        if (enableLoadMore()) {
            adapter.setOnLoadMoreListener(new RecyclerLoadMoreListener(this));
        }
    }

    @Override
    public void loadData(@Nullable Bundle savedInstanceState) {
        // The saved state is ignored, and the first load clears the list with pageIndex at its
        // starting value.
        loadData(true);
    }

    /** Loads page pageIndex; clear means the list starts again. */
    protected abstract void loadData(boolean clear);

    protected abstract int getItemLayoutId();

    /** Sets the item binder. */
    protected abstract void initItemView();

    protected void setItemBinder(IRecyclerView itemBinder) {
        this.itemBinder = itemBinder;
    }

    public void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /** The list again from its first page. */
    public void onRefresh() {
        // The reset comes before loading, so setListData treats the answer as the first page.
        pageIndex = 0;
        loadData(true);
    }

    protected boolean enableRefresh() {
        return true;
    }

    protected boolean enableLoadMore() {
        return true;
    }

    protected boolean showEmptyView() {
        return true;
    }

    /** One page that came: the first replaces the list, the next are added; a short page ends load-more. */
    public void setListData(List<T> data) {
        // The spinner stops for every page, whether it came from a refresh or a load-more.
        refreshLayout.setRefreshing(false);
        if (pageIndex == 0) {
            adapter.setNewData(data);
            // Empty covers both null and zero rows; the overlay appears only if showEmptyView
            // allows it.
            if ((data == null || data.isEmpty()) && showEmptyView()) {
                showEmpty("");
            }
        } else if (data != null) {
            adapter.addData(data);
        }
        // With pageSize 10, a page of 10 keeps load-more on, while a page of 7 or a null page
        // turns it off.
        adapter.setEnableLoadMore(enableLoadMore() && data != null && data.size() >= pageSize);
        adapter.loadMoreComplete();
    }

    /** Binds one row's views to its item. */
    public interface IRecyclerView {
        void setItemLayoutView(BaseViewHolder helper, Object item);
    }

    /**
     * The binder is read from the activity at bind time, so it can be swapped after the adapter
     * exists.
     */
    static class ItemAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
        final BaseRecyclerViewActivity<T> activity;

        ItemAdapter(int layoutResId, BaseRecyclerViewActivity<T> activity) {
            super(layoutResId);
            this.activity = activity;
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            activity.itemBinder.setItemLayoutView(helper, item);
        }
    }

    static class ChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
        final BaseRecyclerViewActivity<?> activity;

        ChildClickListener(BaseRecyclerViewActivity<?> activity) {
            this.activity = activity;
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            activity.onItemChildClick(adapter, view, position);
        }
    }

    /**
     * Pull-to-refresh goes through the activity's onRefresh, so overriding that method changes
     * refresh behaviour.
     */
    static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        final BaseRecyclerViewActivity<?> activity;

        RefreshListener(BaseRecyclerViewActivity<?> activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh() {
            activity.onRefresh();
        }
    }
}
