// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves for a
// support-library build: a row's holder that finds views once and reports child clicks to its adapter.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /** Taps on that child go to the adapter's OnItemChildClickListener. */
    public BaseViewHolder addOnClickListener(int viewId) {
        // A child view that the row does not contain makes this throw, where the library's holder
        // skips that view.
        getView(viewId).setOnClickListener(new ChildClick(this));
        return this;
    }

    public BaseViewHolder addOnLongClickListener(int viewId) {
        getView(viewId).setOnLongClickListener(new ChildLongClick(this));
        return this;
    }

    static class ChildLongClick implements View.OnLongClickListener {
        final BaseViewHolder holder;

        ChildLongClick(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public boolean onLongClick(View v) {
            BaseQuickAdapter adapter = holder.adapter;
            return adapter.childLongClickListener != null
                    && adapter.childLongClickListener.onItemChildLongClick(adapter, v, holder.getLayoutPosition() - adapter.getHeaderLayoutCount());
        }
    }

    static class ChildClick implements View.OnClickListener {
        final BaseViewHolder holder;

        ChildClick(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            BaseQuickAdapter adapter = holder.adapter;
            if (adapter.childClickListener != null) {
                adapter.childClickListener.onItemChildClick(adapter, v, holder.getLayoutPosition() - adapter.getHeaderLayoutCount());
            }
        }
    }

    static class ItemClick implements View.OnClickListener {
        final BaseViewHolder holder;

        ItemClick(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            BaseQuickAdapter adapter = holder.adapter;
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(adapter, v, holder.getLayoutPosition() - adapter.getHeaderLayoutCount());
            }
        }
    }
}
