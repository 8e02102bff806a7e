/*
 * Binds each product in the home list to an item_home_index row, setting the image, name, intro
 * and the price and share-reward texts built from the item's values. Each bind attaches three
 * listeners. The share button goes to the invite screen when the login check passes. The buy
 * button and the card container both go to the product detail screen.
 */
package com.nornevel.component_home.home;

import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevel.component_home.R;
import com.nornevel.component_home.bean.HomeDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.base_code.utils.AppInitializer;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class HomeAdapter extends BaseQuickAdapter<HomeDataBean.ProlistBean,BaseViewHolder>{

    private ImageView goodImage;
    private TextView nameText,titleText,priceText;
    private QMUIRoundButton shareButton,buyButton;
    ConstraintLayout container;
    public HomeAdapter() {
        super(R.layout.item_home_index);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataBean.ProlistBean item) {
        bindItem(helper,item);
    }

    /**
     * The price text is a fixed prefix, then the web price, then a fixed suffix, so a price of 99
     * shows as prefix, 99, suffix. The share label joins its own prefix, the income value and the
     * same suffix.
     */
    protected void bindItem(final BaseViewHolder holder, final HomeDataBean.ProlistBean item) {
        goodImage = holder.getView(R.id.img_good);
        nameText = holder.getView(R.id.tv_name);
        titleText = holder.getView(R.id.tv_title);
        priceText = holder.getView(R.id.tv_price);
        shareButton = holder.getView(R.id.qmui_shared);
        buyButton = holder.getView(R.id.qmui_buy);
        container = holder.getView(R.id.con_back);

        AppInitializer.loadImage(item.getPic(),goodImage);
        nameText.setText(item.getProductname());
        titleText.setText(item.getIntro());
        priceText.setText("价格    "+item.getWebprice()+"元");
        shareButton.setText("分享赚"+item.getIncome()+"元");
        shareButton.setOnClickListener(new InviteClickListener(this));
        buyButton.setOnClickListener(new BuyClickListener(this,item));
        container.setOnClickListener(new DetailClickListener(this,item));
    }
}
