/*
 * Binds one promoted order per row from the item_orderpro layout: the buyer's avatar, phone,
 * invite code and order time, plus the product image, name, count and price.
 */
package com.nornevel.component_mine.ui.orderpromotion;

import android.widget.ImageView;
import android.widget.TextView;

import com.nornevel.component_mine.R;
import com.nornevel.component_mine.bean.OrderProBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.base_code.utils.AppInitializer;
import com.prinelio.base_code.widget.CircleImageView;

public class OrderProAdapter extends BaseQuickAdapter<OrderProBean, BaseViewHolder> {

    /**
     * Like the view fields below, this holds the view of the row bound most recently and is
     * overwritten by each convertItem call.
     */
    private CircleImageView avatarView;
    private TextView codeView, phoneView, timeView;
    private ImageView goodsImageView;
    private TextView nameView, sizeView, priceView;

    @Override
    protected void convert(BaseViewHolder helper, OrderProBean item) {
        convertItem(helper, item);
    }

    public OrderProAdapter() {
        super(R.layout.item_orderpro);
    }

    /**
     * Each call looks all eight views up from the holder, then loads both images and fills the
     * texts.
     */
    protected void convertItem(BaseViewHolder helper, OrderProBean item) {
        avatarView = helper.getView(R.id.img_head);
        phoneView = helper.getView(R.id.tv_phone);
        timeView = helper.getView(R.id.tv_time);
        codeView = helper.getView(R.id.tv_code);
        goodsImageView = helper.getView(R.id.img_good);
        nameView = helper.getView(R.id.tv_name);
        sizeView = helper.getView(R.id.tv_size);
        priceView = helper.getView(R.id.tv_price);


        AppInitializer.loadImage(item.getUserface(), avatarView);
        AppInitializer.loadImage(item.getPic(), goodsImageView);
        // Count and price get fixed Chinese labels, and the price also gets a trailing currency
        // unit; the values are concatenated as they come from the bean.
        codeView.setText("邀请码：" + item.getUsernumber());
        sizeView.setText("数量"+item.getCount());
        nameView.setText(item.getProductname());
        priceView.setText("价格"+item.getGoods_webprice()+"元");
        phoneView.setText(item.getPhone());
        timeView.setText(item.getOrder_time());
    }

}
