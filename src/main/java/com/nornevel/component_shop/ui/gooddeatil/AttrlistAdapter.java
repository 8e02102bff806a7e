/*
 * Lays out each attribute group as a row that holds a three-column vertical staggered grid of the
 * group's options.
 */
package com.nornevel.component_shop.ui.gooddeatil;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import com.nornevel.component_shop.R;
import com.nornevel.component_shop.bean.ProductDeatilBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AttrlistAdapter extends BaseQuickAdapter<ProductDeatilBean.AttrBean, BaseViewHolder> {
    private TextView nameView;
    private RecyclerView recyclerView;
    private GoodDeatilActivity activity;

    public AttrlistAdapter(GoodDeatilActivity activity) {
        super(R.layout.holder_attrlist);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDeatilBean.AttrBean item) {
        bindAttrList(helper, item);
    }

    protected void bindAttrList(final BaseViewHolder helper, final ProductDeatilBean.AttrBean bean) {
        nameView = helper.getView(R.id.tv_attr);
        recyclerView = helper.getView(R.id.recy_attr);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // A new AttrAdapter is built on every bind, so the options are redrawn from their
        // ischecked flags each time. The holder position passed here links the inner listeners to
        // this group's slot in the activity's selection lists.
        AttrAdapter attrAdapter = new AttrAdapter(activity, helper.getPosition());
        attrAdapter.setNewData(bean.getAttrList());
        recyclerView.setAdapter(attrAdapter);
    }

}
