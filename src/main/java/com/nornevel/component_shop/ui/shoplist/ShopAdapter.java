/*
 * Binds each product into the item_shop row. It loads the picture into the image view and shows
 * the name and web price, and tapping the image opens the product detail screen through
 * ProductClickListener.
 */
package com.nornevel.component_shop.ui.shoplist;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevel.component_shop.R;
import com.nornevel.component_shop.bean.ProductBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.base_code.utils.AppInitializer;

public class ShopAdapter extends BaseQuickAdapter<ProductBean.ProListBean, BaseViewHolder> {

    private TextView productName;
    private TextView priceView;

    public ShopAdapter() {
        super(R.layout.item_shop);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductBean.ProListBean product) {
        bindProduct(baseViewHolder, product);
    }

    protected void bindProduct(BaseViewHolder holder, ProductBean.ProListBean bean) {
        ImageView imageView = holder.getView(R.id.img_image);
        productName = holder.getView(R.id.tv_product);
        priceView = holder.getView(R.id.tv_moneysize);

        AppInitializer.loadImage(bean.getPic(), imageView,4);
        productName.setText(bean.getProductname());
        // The HTML is parsed and then turned back into plain text, so only the characters are
        // shown: a web price of 99 becomes "¥99元".
        priceView.setText(Html.fromHtml("</small><small><font color='red'>¥</font></small>" + "<big><font color='red'>" + bean.getWebprice() + "</font></big>").toString() + "元");
        // Only the image is clickable, and its listener is rebuilt on each bind so it carries the
        // current row's bean.
        holder.getView(R.id.img_image).setOnClickListener(new ProductClickListener(this, bean));
    }
}
