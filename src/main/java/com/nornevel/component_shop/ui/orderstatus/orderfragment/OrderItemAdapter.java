/*
 * Binds one goods row inside an order card: the image, the name, an attribute and quantity line,
 * and the unit price. It also registers the ll_back area for child clicks.
 */
package com.nornevel.component_shop.ui.orderstatus.orderfragment;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevel.component_shop.R;
import com.nornevel.component_shop.bean.OrderStatusBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.base_code.utils.AppInitializer;

public class OrderItemAdapter extends BaseQuickAdapter<OrderStatusBean.ProDataEntity, BaseViewHolder> {

    private ImageView productImage;
    private TextView descText;
    private TextView typeText;
    private TextView priceText;
    private TextView numberText;

    @Override
    protected void convert(BaseViewHolder holder, OrderStatusBean.ProDataEntity item) {
        bindGoods(holder,item);
    }

    public OrderItemAdapter() {
        super(R.layout.item_goods);
    }

    /**
     * The view fields are reassigned from the holder on each call, so they refer to the last bound
     * row only.
     */
    protected void bindGoods(BaseViewHolder holder,OrderStatusBean.ProDataEntity item) {

        productImage = holder.getView(R.id.iv_product);
        descText = holder.getView(R.id.tv_desc);
        typeText = holder.getView(R.id.tv_product_type);
        priceText = holder.getView(R.id.tv_price);
        numberText = holder.getView(R.id.tv_number);

        AppInitializer.loadImage(item.getPic(),productImage,6);
        descText.setText(item.getProductname());
        // With an empty attrname the line starts straight at the quantity; for attrname Red, count
        // 2 and unit kg the text is Red数量 ：2kg.
        if(TextUtils.isEmpty(item.getAttrname())){
            typeText.setText("数量 ："+item.getCount()+item.getProunit());
        }else{
            typeText.setText(item.getAttrname()+"数量 ："+item.getCount()+item.getProunit());
        }
        // For price 9.5 and unit kg this reads ¥9.5元/kg.
        priceText.setText("¥"+item.getPrice()+"元/"+item.getProunit());

        // Clicks on this area are delivered to the child-click listener that OrderFragmentAdapter
        // sets on this adapter.
        holder.addOnClickListener(R.id.ll_back);

    }



}
