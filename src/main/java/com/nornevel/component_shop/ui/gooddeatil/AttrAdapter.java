/*
 * Shows one attribute group's options as checkboxes, each checked when the option's ischecked is
 * 1, and gives every checkbox an AttrCheckListener. position is this group's index in the
 * activity's attribute list; the listener uses it to pick the slot in the selected-id and
 * selected-topic lists.
 */
package com.nornevel.component_shop.ui.gooddeatil;

import android.widget.CheckBox;

import com.nornevel.component_shop.R;
import com.nornevel.component_shop.bean.ProductDeatilBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class AttrAdapter extends BaseQuickAdapter<ProductDeatilBean.AttrBean.AttrListBean, BaseViewHolder> {
    GoodDeatilActivity activity;
    int position;
    private CheckBox checkBox;

    public AttrAdapter(GoodDeatilActivity activity, int position) {
        super(R.layout.holder_attr);
        this.activity = activity;
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDeatilBean.AttrBean.AttrListBean item) {
        bindAttr(helper, item);
    }

    protected void bindAttr(final BaseViewHolder helper,final ProductDeatilBean.AttrBean.AttrListBean bean) {
        checkBox = helper.getView(R.id.ck_attr);
        checkBox.setText(bean.getTopic());
        if (bean.getIschecked() == 1) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setOnCheckedChangeListener(new AttrCheckListener(this, bean, helper));
    }

    /**
     * Joins the values with underscores, so ["4", "9"] gives "4_9", the form compared against each
     * price entry's key_id. An empty list gives "", and a null entry appears as the text "null".
     */
    final String joinAttrIds(ArrayList<String> list) {
        String ids = "";
        for (int i = 0; i < list.size(); i++) {
            ids = ids + "_" + list.get(i);
        }
        if (ids.length() > 0)
            ids = ids.substring(1);
        return ids;
    }

}
