/*
 * Binds ProfitDetailBean rows for the income detail list. One int type, set by the owning screen,
 * decides whether the consume column appears.
 */
package com.nornevel.component_mine.ui.amount;

import android.view.View;
import android.widget.TextView;

import com.nornevel.component_mine.R;
import com.nornevel.component_mine.bean.ProfitDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MingXiAdapter extends BaseQuickAdapter<ProfitDetailBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, ProfitDetailBean item) {
        bindItem(helper, item);
    }

    public MingXiAdapter() {
        super(R.layout.item_mingxi);
    }
    private TextView nameView,putMoneyView,inMoneyView,dateView;
    int type=1;
    /**
     * Changes only the field; rows already on screen keep their look until they are bound again.
     */
    public void setType(int type){
        this.type=type;
    }

    protected void bindItem(BaseViewHolder holder, ProfitDetailBean data) {
        nameView = holder.getView(R.id.tv_name);
        putMoneyView = holder.getView(R.id.tv_putmoney);
        inMoneyView = holder.getView(R.id.tv_inmoney);
        dateView= holder.getView(R.id.tv_date);
        nameView.setText(data.getUser());
        inMoneyView.setText(data.getPrice());
        dateView.setText(data.getDate());
        //类型3不显示消费金额
        if(type==3){
            putMoneyView.setVisibility(View.GONE);
        }else{
            putMoneyView.setVisibility(View.VISIBLE);
            putMoneyView.setText(data.getConsume());
        }
    }
}
