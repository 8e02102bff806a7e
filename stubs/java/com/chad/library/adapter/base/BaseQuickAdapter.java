// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves for a
// support-library build: binds the data rows under an optional header block, reports clicks, and
// asks its listener for the next page when the load-more row comes into view.
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int ALPHAIN = 0x1;
    public static final int SLIDEIN_LEFT = 0x4;
    static final int HEADER_VIEW = 0x111;
    static final int LOADING_VIEW = 0x222;
    static final int FOOTER_VIEW = 0x333;

    protected Context mContext;
    protected List<T> mData;
    private final int layoutResId;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private int animationType;
    private int lastAnimated = -1;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    private boolean loading;
    private boolean loadFailed;
    OnItemChildClickListener childClickListener;
    OnItemChildLongClickListener childLongClickListener;
    OnItemClickListener itemClickListener;

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
        this.mData = new ArrayList<>();
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    @SuppressWarnings("unchecked")
    public void setNewData(List<? extends T> data) {
        mData = data == null ? new ArrayList<T>() : (List<T>) data;
        loading = false;
        lastAnimated = -1;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Redraws every row, so no removal animation plays, unlike the library, which notifies only
     * the removed row.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        footerLayout.addView(footer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        notifyDataSetChanged();
    }

    /** The footer views' row, null before the first. */
    public LinearLayout getFooterLayout() {
        return footerLayout;
    }

    private int getFooterLayoutCount() {
        return footerLayout == null || footerLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** 1 while there are header views: they share one row at the top. */
    public int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void openLoadAnimation() {
        animationType = ALPHAIN;
    }

    public void openLoadAnimation(int animationType) {
        this.animationType = animationType;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
        loadMoreEnabled = true;
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnabled = enable;
        notifyDataSetChanged();
    }

    /** The page asked for has come: the next may be asked for. */
    public void loadMoreComplete() {
        loading = false;
        loadFailed = false;
        notifyDataSetChanged();
    }

    /** The last page has come: no more are asked for. */
    public void loadMoreEnd() {
        // The load-more row is dropped here, while the library's loadMoreEnd() by default keeps
        // that row, showing a notice that there is no more data.
        loading = false;
        setEnableLoadMore(false);
    }

    /** The page asked for failed: the load-more row offers a retry, which asks again when tapped. */
    public void loadMoreFail() {
        loading = false;
        loadFailed = true;
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        childClickListener = listener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        childLongClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return childClickListener;
    }

    /** Taps on a data row. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    private boolean hasLoadMoreRow() {
        return loadMoreListener != null && loadMoreEnabled && !mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + (hasLoadMoreRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW;
        }
        int row = position - getHeaderLayoutCount() - mData.size();
        return row < 0 ? 0 : row < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == HEADER_VIEW) {
            if (headerLayout.getParent() != null) {
                ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
            }
            view = headerLayout;
        } else if (viewType == FOOTER_VIEW) {
            if (footerLayout.getParent() != null) {
                ((ViewGroup) footerLayout.getParent()).removeView(footerLayout);
            }
            view = footerLayout;
        } else if (viewType == LOADING_VIEW) {
            TextView text = new TextView(mContext);
            text.setText("加载中...");
            text.setPadding(0, 24, 0, 24);
            text.setGravity(android.view.Gravity.CENTER);
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = text;
        } else {
            view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        }
        // Always builds a plain BaseViewHolder, so an adapter whose K is a subclass fails with a
        // ClassCastException once the holder is used as K, unlike the library, which constructs K
        // itself.
        K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        if (viewType == 0) {
            view.setOnClickListener(new BaseViewHolder.ItemClick(holder));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == LOADING_VIEW) {
            ((TextView) holder.itemView).setText(loadFailed ? "加载失败，点击重试" : "加载中...");
            holder.itemView.setOnClickListener(loadFailed ? new RetryClick(this) : null);
            if (!loading && !loadFailed) {
                loading = true;
                holder.itemView.post(new LoadMoreRequest(loadMoreListener));
            }
        } else if (type == 0) {
            convert(holder, mData.get(position - getHeaderLayoutCount()));
            animate(holder.itemView, position);
        }
    }

    private void animate(View view, int position) {
        if (animationType == 0 || position <= lastAnimated) {
            return;
        }
        lastAnimated = position;
        if (animationType == SLIDEIN_LEFT) {
            ObjectAnimator.ofFloat(view, "translationX", -view.getRootView().getWidth(), 0).setDuration(300).start();
        } else {
            ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(300).start();
        }
    }

    static class LoadMoreRequest implements Runnable {
        final RequestLoadMoreListener listener;

        LoadMoreRequest(RequestLoadMoreListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.onLoadMoreRequested();
        }
    }

    static class RetryClick implements View.OnClickListener {
        final BaseQuickAdapter<?, ?> adapter;

        RetryClick(BaseQuickAdapter<?, ?> adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
            adapter.loadFailed = false;
            adapter.notifyDataSetChanged();
        }
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
