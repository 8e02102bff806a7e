/*
 * Binds each logistics entry to a row showing its station text and its time. The row at position 0
 * is drawn as current, with its state icon selected and the layout's text colours. Every other row
 * has the icon unselected and grey text.
 */
package com.nornevel.component_shop.ui.logisticsInfo;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevel.component_shop.R;
import com.nornevel.component_shop.bean.LogisticsInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LogisticsInfoAdapter extends BaseQuickAdapter<LogisticsInfoBean.InfolistBean, BaseViewHolder>
{
    /**
     * These fields hold the views of the row bound last and are reset on every bind.
     */
    private ImageView stateImage;
    private TextView addressText;
    private TextView dateText;

    @Override
    protected void convert(BaseViewHolder holder, LogisticsInfoBean.InfolistBean data)
    {
        bindView(holder, data);
    }

    public LogisticsInfoAdapter()
    {
        super(R.layout.holder_flow);
    }

    /**
     * 绑定控件
     */
    protected void bindView(BaseViewHolder holder, LogisticsInfoBean.InfolistBean bean)
    {
        stateImage = holder.getView(R.id.im_state);
        addressText = holder.getView(R.id.tv_address);
        dateText = holder.getView(R.id.tv_date);

        addressText.setText(bean.getAcceptStation());
        dateText.setText(bean.getAcceptTime());
        // The position is read at bind time. Each branch sets the icon state and both text
        // colours, so nothing from another position carries over.
        if (holder.getPosition() == 0)
        {
            stateImage.setSelected(true);
            // A reused greyed row gets the layout's colours back.
            addressText.setTextColor(ContextCompat.getColor(mContext, R.color.text_dark));
            dateText.setTextColor(ContextCompat.getColor(mContext, R.color.text_grey));
        }else
        {
            stateImage.setSelected(false);
            addressText.setTextColor(Color.GRAY);
            dateText.setTextColor(Color.GRAY);
        }
    }
}
