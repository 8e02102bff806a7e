/*
 * Binds one IntegralBean into a list row of AmountTiXianActivity: date, price, type and status
 * each go into their own TextView, and the type gets a fixed label in front.
 */
package com.nornevel.component_mine.ui.amount;

import com.nornevel.component_mine.R;
import com.nornevel.component_mine.bean.IntegralBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.base_code.base.ui.BaseRecyclerViewActivity;

class TiXianItemBinder implements BaseRecyclerViewActivity.IRecyclerView {
    final AmountTiXianActivity activity;

    TiXianItemBinder(AmountTiXianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setItemLayoutView(BaseViewHolder holder, Object item) {
        // The recycler base class passes items as Object, so every item in this list must be an
        // IntegralBean.
        IntegralBean integralBean = (IntegralBean) item;
        holder.setText(R.id.tv_date, integralBean.getDate())
                .setText(R.id.tv_moneysize, integralBean.getPrice())
                .setText(R.id.tv_outtip1, "到账类型:  " + integralBean.getType())
                .setText(R.id.tv_staue, integralBean.getStatus());
    }
}
