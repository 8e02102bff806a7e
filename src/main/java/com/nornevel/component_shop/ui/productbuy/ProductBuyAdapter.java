/*
 * List adapter that renders each order line item of a ProductOrderBean with the item_goods layout;
 * BaseQuickAdapter calls convert for each bound row, and convert delegates to bindItem.
 */
package com.nornevel.component_shop.ui.productbuy;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevel.component_shop.R;
import com.nornevel.component_shop.bean.ProductOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.base_code.utils.AppInitializer;

public class ProductBuyAdapter extends BaseQuickAdapter<ProductOrderBean.OrderListEntity, BaseViewHolder> {
    private ImageView iv_product;
    private TextView tv_desc;
    private TextView tv_product_type;
    private TextView tv_price;
    private TextView tv_number;
    @Override
    protected void convert(BaseViewHolder helper, ProductOrderBean.OrderListEntity item) {
       //绑定数据
        bindItem(helper,item);
    }

    public ProductBuyAdapter() {
        super(R.layout.item_goods);
    }
    /**
     * Looks up the row's views from the holder on every call, then sets image, name, attribute,
     * count and price, so a recycled row shows the data of the item it is now bound to.
     */
    protected void bindItem(BaseViewHolder helper, ProductOrderBean.OrderListEntity item) {
        //绑定id
        iv_product = helper.getView(R.id.iv_product);
        tv_desc = helper.getView(R.id.tv_desc);
        tv_product_type = helper.getView(R.id.tv_product_type);
        tv_price = helper.getView(R.id.tv_price);
        tv_number = helper.getView(R.id.tv_number);
        //绑定数据
        AppInitializer.loadImage(item.getPic(),iv_product,6);
        tv_desc.setText(item.getGoodsname());
        tv_product_type.setText(item.getAttr());
        tv_number.setText(""+item.getCount());
        // Builds the price as HTML: a small red currency sign, the price in large red text, then a
        // small per-unit suffix, e.g. price 12 and units kg render as ¥12元/kg.
        tv_price.setText(Html.fromHtml("<small><font color='red'>¥</font></small><big><font color='red'>" +item.getPrice() + "</font></big>"
                + "<small color='#9900000'>元/"+item.getUnits()+"</small>"));


    }
}
