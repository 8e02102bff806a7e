/*
 * List adapter that shows each product row of an order with one layout. The first row, marked as
 * header, shows the shop name and a divider. The last row, marked as bottom, shows the order
 * summary block. convert hands off to bindItem, which first calls bindViews to look up the
 * holder's views into fields and then fills them. The fields are replaced on every bind, so they
 * only point at the row being bound right now.
 */
package com.nornevel.component_shop.ui.orderdetails;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevel.component_shop.R;
import com.nornevel.component_shop.bean.OrderMoreWaitPayBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.base_code.utils.AppInitializer;
import com.prinelio.base_code.utils.DialogUtil;

public class OrderDetailsAdapter extends BaseQuickAdapter<OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity, BaseViewHolder> {

    /**
     * Filled by bindViews for the holder being bound. They are not valid between binds.
     */
    private View topDivider;
    private TextView homeNameText;

    private ImageView productImage;

    private TextView descText;
    private TextView productTypeText;
    private TextView priceText;
    private TextView numberText;

    private LinearLayout bottomLayout;
    private TextView markText;
    private TextView freightText;
    private TextView notesText;
    private TextView extraText;
    private TextView dateText;
    private TextView totalText;
    private LinearLayout serverLayout;
    private LinearLayout callLayout;
    private TextView orderNumberText;
    private TextView orderUserText;
    private TextView orderDateText;

    /**
     * Every row uses the same layout; the header and bottom sections are shown or hidden for each
     * item.
     */
    public OrderDetailsAdapter() {
        super(R.layout.holder_order_wait_pay);
    }

    /**
     * The header and bottom flags come from OrderDetailsPresenter.buildProductItems. An order with
     * one product gives a single row that has both flags set.
     */
    protected void bindItem(BaseViewHolder holder, OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity
            item) {
        bindViews(holder);
        // Visibility is set in both branches because holders are reused. Without the else branch,
        // a row reused from a header row would keep showing the shop name.
        if (item.isHeader()) {
            homeNameText.setText(item.getHomeName());
            homeNameText.setVisibility(View.VISIBLE);
            topDivider.setVisibility(View.VISIBLE);
        } else {
            homeNameText.setVisibility(View.GONE);
            topDivider.setVisibility(View.GONE);
        }

        if (item.isBottom()) {
            bottomLayout.setVisibility(View.VISIBLE);
            // The summary texts are filled only when bottom data exists. The block's visibility
            // depends on the flag alone.
            if(item.getData() != null){
                markText.setText("备注 ： " + item.getData().getMessage());
                freightText.setText(item.getData().getFreight() +"元");
                notesText.setText(item.getData().getInvoicetopic());
                dateText.setText(item.getData().getServicetime());
                // Builds styled text: a small black label, a small red currency sign and the pay
                // amount in large red type.
                totalText.setText(Html.fromHtml("<small color='#000000'>实需付款 ：</small>" +
                        "<small><font color='red'>¥</font></small>" +
                        "<big><font color='red'>" + item.getData().getPayamount() + "</font></big>"));

                orderNumberText.setText("订单编号 ： " + item.getData().getOrder_sn());
                orderUserText.setText("交易账户 ： " + item.getData().getUser());
                orderDateText.setText("创建时间 ： " + item.getData().getOrder_time());
            }
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
        AppInitializer.loadImage(item.getPic(), productImage);
        descText.setText(item.getProductname());
        // The attribute prefix is left out when it is empty. For example, attribute "Red", count 2
        // and unit "kg" give "Red  数量 ：2kg"; with no attribute the text is "数量 ：2kg".
        if(TextUtils.isEmpty(item.getAttrname())){
            productTypeText.setText("数量 ：" + item.getCount() + item.getProunit());
        }else {
            productTypeText.setText(item.getAttrname() + "  数量 ：" + item.getCount() + item.getProunit());
        }
        // Shows the price per unit. For example, price 12.5 and unit "kg" give "¥12.5元/kg".
        priceText.setText("¥"+ item.getPrice() + "元/" + item.getProunit());

        // A new listener on every bind, so a click always refers to this row's item and not to the
        // item bound before it.
        callLayout.setOnClickListener(new CallSellerClickListener(this, item));

    }

    /**
     * Looks up all views on every bind instead of once per holder. It also attaches a
     * NoOpClickListener to serverLayout every time.
     */
    protected void bindViews(BaseViewHolder holder) {
        topDivider = holder.getView(R.id.v_top);
        homeNameText = holder.getView(R.id.tv_home_name);
        productImage = holder.getView(R.id.iv_product);
        descText = holder.getView(R.id.tv_desc);
        productTypeText = holder.getView(R.id.tv_product_type);
        priceText = holder.getView(R.id.tv_price);
        numberText = holder.getView(R.id.tv_number);
        bottomLayout = holder.getView(R.id.ll_bottom);
        markText = holder.getView(R.id.tv_mark);
        freightText = holder.getView(R.id.tv_freight);
        notesText = holder.getView(R.id.tv_notes);
        extraText = holder.getView(R.id.textView6);
        dateText = holder.getView(R.id.tv_date);
        totalText = holder.getView(R.id.tv_total);
        serverLayout = holder.getView(R.id.ll_server);
        callLayout = holder.getView(R.id.ll_call);
        orderNumberText = holder.getView(R.id.tv_order_number);
        orderUserText = holder.getView(R.id.tv_order_user);
        orderDateText = holder.getView(R.id.tv_order_date);
        serverLayout.setOnClickListener(new NoOpClickListener(this));
    }

    /**
     * Package-visible; shows the call dialog for the given number using the adapter's context.
     */
    void callPhone(String phone) {
        DialogUtil.showCallDialog(mContext, phone);
    }

    /**
     * The BaseQuickAdapter bind hook; all the work is done in bindItem.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity item) {
        bindItem(helper, item);
    }
}
