/*
 * Shows ProFitBean records in a list, one item_shouyi row per record, writing each record's user,
 * rank and profit into three text views.
 */
package com.nornevel.component_mine.ui.amount;

import android.widget.TextView;

import com.nornevel.component_mine.R;
import com.nornevel.component_mine.bean.ProFitBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Binds one profit record per row.
 */
public class ShouYiAdapter extends BaseQuickAdapter<ProFitBean.RecordBean, BaseViewHolder> {
    /**
     * Hold the views of the row bound most recently. Each bind looks them up again, so they carry
     * nothing from one row to the next.
     */
    private TextView nameView, rankView, profitView;

    public ShouYiAdapter() {
        super(R.layout.item_shouyi);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProFitBean.RecordBean item) {
        // convert only delegates, so a subclass can override bindRecord alone to change the
        // binding.
        bindRecord(helper, item);
    }

    protected void bindRecord(BaseViewHolder helper,
                              ProFitBean.RecordBean item) {

        nameView = helper.getView(R.id.tv_name);
        rankView = helper.getView(R.id.tv_num);
        profitView = helper.getView(R.id.tv_inmoney);

        nameView.setText(item.getUser());
        // Rank and profit get fixed unit suffixes by string concatenation, so a rank of 3 prints
        // as 3 followed by the suffix.
        rankView.setText(item.getRank() + "名");
        profitView.setText(item.getProfit() + "元");

    }

}
